/*
 * Applies a result-board response to the race list. When isShow is "1", the adapter keeps its
 * first two rows and gains a single BOARD_RESULT row carrying the response. Otherwise the view
 * model is asked for the selected live race's header, and a coroutine fetches that race's quinella
 * data.
 */
package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.model.ResultBoardResponseItem;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;
import app.galvotra.model.MenuTab;
import app.model.Quinella;

import app.galvotra.model.LiveModel;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class BoardResultObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ResultBoardResponseItem resultBoardResponseItem = (ResultBoardResponseItem) obj;
        if (Objects.equals(resultBoardResponseItem.isShow(), "1")) {
            ArrayList arrayList = new ArrayList();
            RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
            // subList(0, 2) needs at least two rows already in items, or it throws
            // IndexOutOfBoundsException. The copy is made before clear so that the kept rows
            // survive.
            arrayList.addAll(raceResultAdapter.items.subList(0, 2));
            RaceResultAdapter.ItemType itemType = RaceResultAdapter.ItemType.BOARD_RESULT;
            // The other lists and flags are fixed defaults; only the view type and the response
            // vary.
            arrayList.add(new DividendsModel(itemType, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), resultBoardResponseItem, new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
            raceResultAdapter.items.clear();
            raceResultAdapter.items.addAll(arrayList);
            raceResultAdapter.notifyDataSetChanged();
        } else {
            TalbeDexViewModel talbeDexViewModel = fragment.getTalbeDexViewModel();
            talbeDexViewModel.getListHeader(fragment.selectedLive);
            LiveModel live = fragment.selectedLive;
            AppUtils.launch(talbeDexViewModel.viewModelScope, null, null, new FetchQuinellaCoroutine(talbeDexViewModel, live, null), 3, null);
        }
    }

    public BoardResultObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
