/*
 * Applies a board result to the adapter's list. It first clears the fragment's loading flag, then
 * drops items whose id is empty or whose show value is not "1". If BOARD_RESULT rows exist, each
 * one gets the new board and is refreshed; if none exists, the list is rebuilt as its first two
 * rows followed by a new BOARD_RESULT row.
 */
package app.talbedex.ui;


import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter.ItemType;
import app.galvotra.model.DividendsModel;
import app.galvotra.model.MenuTab;
import app.model.Quinella;
import app.model.ResultBoardResponseItem;

import java.util.ArrayList;
import java.util.Objects;
import androidx.lifecycle.Observer;

public final class BoardUpdateObserver implements Observer {


    public final TalbeDexFragment fragment;

    public BoardUpdateObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ResultBoardResponseItem item = (ResultBoardResponseItem) o;
        ItemType itemType = ItemType.BOARD_RESULT;

        // This runs before the early returns, so a skipped item still ends the loading state.
        fragment.boardLoading = false;

        if (item.getId().length() <= 0) {
            return;
        } else if (!Objects.equals(item.isShow(), "1")) {
            return;
        }

        boolean exists = false;
        int index = 0;

        for (Object obj : fragment.getMAdapter().items) {
            DividendsModel dividendsModel = (DividendsModel) obj;
            if (dividendsModel.viewType == itemType) {
                exists = true;
                dividendsModel.board = item;

                fragment.getMAdapter().notifyItemChanged(index);
            }
            index++;
        }

        if (!exists) {
            // With two or fewer rows no board row is added at all.
            if (fragment.getMAdapter().items.size() <= 2) {
                return;
            }


            ArrayList arrayList = new ArrayList();
            // Rows from index 2 onward are dropped; for example, a five-row list becomes rows 0
            // and 1 plus the new board row, three rows in all.
            arrayList.addAll(fragment.getMAdapter().items.subList(0, 2));
            arrayList.add(new DividendsModel(itemType, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), item, new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));


            fragment.getMAdapter().items.clear();
            fragment.getMAdapter().items.addAll(arrayList);
            fragment.getMAdapter().notifyDataSetChanged();
        }
    }
}
