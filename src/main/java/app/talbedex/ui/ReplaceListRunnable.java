package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import java.util.Collection;

/**
 * Replaces every adapter row with the collection tempList, then calls the adapter once
 * for the whole list.
 */
public final class ReplaceListRunnable implements Runnable {

    public final TalbeDexFragment fragment;
    public final Collection tempList;

    public ReplaceListRunnable(TalbeDexFragment fragment, Collection tempList) {
        this.fragment = fragment;
        this.tempList = tempList;
    }


    @Override
    public final void run() {
        RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
        // Clearing first makes this a replacement rather than an append. The adapter call comes
        // only after both steps, so it sees the final list.
        raceResultAdapter.items.clear();
        raceResultAdapter.items.addAll(tempList);
        raceResultAdapter.notifyDataSetChanged();
    }
}
