package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import androidx.lifecycle.Observer;

public final class TalbeDexRefreshObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // The emitted value is never read, and any emission just calls reloadData.
        fragment.reloadData();
    }

    public TalbeDexRefreshObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
