/*
 * Pushes new quinella data into every LIST_HORSE_WIN_PA row of the race list and redraws only
 * those rows.
 */
package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.model.Quinella;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;

import androidx.lifecycle.Observer;

import java.util.Iterator;

public final class TalbeDexUpdateObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Quinella quinella = (Quinella) obj;
        fragment.quinella = quinella;
        RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
        Iterator<DividendsModel> it = raceResultAdapter.items.iterator();
        // position counts every item, so rows [header, win, win] give changes at 1 and 2.
        int position = 0;
        while (it.hasNext()) {
            DividendsModel next = it.next();
            if (next.viewType == RaceResultAdapter.ItemType.LIST_HORSE_WIN_PA) {
                next.quinella = quinella;
                // notifyItemChanged receives the row's position, which is counted over every item
                // and not only over matching rows.
                raceResultAdapter.notifyItemChanged(position);
                // fragment.quinella holds the value only until a matching row takes it and is null
                // after the first match; when no row matches, it stays set.
                fragment.quinella = null;
            }
            position++;
        }
    }

    public TalbeDexUpdateObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
