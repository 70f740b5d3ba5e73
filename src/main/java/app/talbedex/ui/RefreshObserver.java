/*
 * Rebuilds the fragment's views by calling setupViews on every emitted value; the value itself is
 * ignored.
 */
package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;
import androidx.lifecycle.Observer;

public final class RefreshObserver implements Observer {
    public final TalbeDexFragment fragment;

    public RefreshObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object o) {
        fragment.setupViews();
    }
}
