/*
 * Calls the fragment's reloadData on each emission; the Integer is cast, but its value never
 * changes what happens.
 */
package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import androidx.lifecycle.Observer;

public final class ReloadObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        fragment.reloadData();
    }

    public ReloadObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
