/*
 * Re-checks the header of the selected live race whenever the observed value changes, and skips
 * the call when that race has an empty id; the emitted value is unused.
 */
package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import androidx.lifecycle.Observer;

public final class LiveUrlObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        if (fragment.selectedLive.getRaceId().length() > 0) {
            TalbeDexViewModel talbeDexViewModel = fragment.getTalbeDexViewModel();
            talbeDexViewModel.checkHeader(fragment.selectedLive.getRaceId());
        }
    }

    public LiveUrlObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
