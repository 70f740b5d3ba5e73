/*
 * Reacts to each board-result JSON string posted to the observed value. A non-empty string is
 * parsed into a board. The board is given the horse list that the view model holds for the live
 * race and stored in every board-result row of the fragment's adapter. It is also pushed straight
 * into the on-screen holder when one exists. A null or empty string instead makes sure a
 * placeholder board row exists and, while the fragment's isLiveRequested flag is false, starts
 * CheckBoardResultJob and sets that flag.
 */
package app.talbedex.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;
import app.galvotra.model.DividendsModel;
import app.galvotra.model.MenuTab;
import app.model.Quinella;
import app.galvotra.model.LiveModel;
import app.model.ListHorseResponseItem;
import app.model.ResultBoardResponseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import app.util.AppUtils;
import timber.log.Timber;

public final class BoardResultEventObserver implements Observer {
    /**
     * Shared fragment whose adapter items, liveModel, view model, RecyclerView and isLiveRequested
     * flag onChanged reads or changes.
     */
    public final TalbeDexFragment fragment;

    public BoardResultEventObserver(TalbeDexFragment talbeDexFragment) {
        this.fragment = talbeDexFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<ListHorseResponseItem> mapped;
        List<ListHorseResponseItem> horses = null;
        String json = (String) obj;
        Timber.d("mEventShowBoardResult: " + new Gson().toJson(json));
        // Null and empty strings take the same path, so Gson is never asked to parse them.
        boolean isEmpty = json == null || json.length() == 0;
        if (!isEmpty) {
            try {
                // Any exception from parsing or from the list updates is caught and ignored below,
                // so the adapter stays as far as the updates got.
                ResultBoardResponseItem resultBoardResponseItem = new Gson().fromJson(json, ResultBoardResponseItem.class);
                String raceId = this.fragment.liveModel.getRaceId();
                Map<String, List<ListHorseResponseItem>> value = this.fragment.getTalbeDexViewModel().horseByLive.getValue();
                // The horse map is keyed by the race id with every K changed to M,
                // case-sensitively, so an id such as K5 is looked up as M5. A missing map or key
                // leaves horses null, and it becomes an empty list below.
                if (!(value == null || (mapped = value.get(StringsKt.replace(raceId, "K", "M", false))) == null)) {
                    horses = mapped;
                }
                if (horses == null) {
                    horses = new ArrayList<>();
                }
                resultBoardResponseItem.setListHorse(horses);
                boolean found = false;
                int index = 0;
                int boardPosition = -1;
                // Each BOARD_RESULT row gets the new board. boardPosition ends as the index of
                // the last such row.
                for (Object row : this.fragment.getMAdapter().items) {
                    DividendsModel dividendsModel = (DividendsModel) row;
                    if (dividendsModel.viewType == RaceResultAdapter.ItemType.BOARD_RESULT) {
                        dividendsModel.board = resultBoardResponseItem;
                        found = true;
                        boardPosition = index;
                    }
                    index++;
                }
                if (boardPosition != -1) {
                    // findViewHolderForAdapterPosition gives null for a row with no laid-out
                    // holder. In that case only the model is updated and no notify call is made
                    // here.
                    RecyclerView.ViewHolder holder = this.fragment.getRvDividends().findViewHolderForAdapterPosition(boardPosition);
                    if (holder instanceof RaceResultAdapter.BoardResultViewHolder) {
                        ((RaceResultAdapter.BoardResultViewHolder) holder).bindModel(resultBoardResponseItem);
                    }
                }
                // No board result row yet: append one after the first two rows
                if (!found) {
                    // The new list is the first two rows plus the board row, so any rows after the
                    // second are dropped. With two rows or fewer, nothing is added.
                    if (this.fragment.getMAdapter().items.size() > 2) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.addAll(this.fragment.getMAdapter().items.subList(0, 2));
                        arrayList.add(new DividendsModel(RaceResultAdapter.ItemType.BOARD_RESULT, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), resultBoardResponseItem, new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
                        this.fragment.getMAdapter().items.clear();
                        this.fragment.getMAdapter().items.addAll(arrayList);
                        this.fragment.getMAdapter().notifyDataSetChanged();
                    }
                }
            } catch (Exception unused) {
            }
        } else if (!this.fragment.isLiveRequested) {
            // Reached only for a null or empty string while no live request has been made from
            // here yet.
            RaceResultAdapter adapter = this.fragment.getMAdapter();
            boolean hasBoard = false;
            for (Object row : adapter.items) {
                if (((DividendsModel) row).viewType == RaceResultAdapter.ItemType.BOARD_RESULT) {
                    hasBoard = true;
                }
            }
            // Show an empty board result row until the board result is loaded
            if (!hasBoard) {
                ArrayList arrayList2 = new ArrayList();
                // Up to two rows are kept. They are copied out before items is cleared,
                // because subList is a view on items.
                arrayList2.addAll(adapter.items.subList(0, Math.min(2, adapter.items.size())));
                ResultBoardResponseItem resultBoardResponseItem2 = new ResultBoardResponseItem();
                arrayList2.add(new DividendsModel(RaceResultAdapter.ItemType.BOARD_RESULT, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), resultBoardResponseItem2, new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
                adapter.items.clear();
                adapter.items.addAll(arrayList2);
                adapter.notifyDataSetChanged();
            }
            // The job runs on the view model's viewModelScope with the fragment's liveModel.
            // isLiveRequested is set right after, so later empty values skip both the placeholder
            // check and the launch while the flag stays true.
            TalbeDexViewModel talbeDexViewModel = this.fragment.getTalbeDexViewModel();
            LiveModel liveModel = this.fragment.liveModel;
            AppUtils.launch(talbeDexViewModel.viewModelScope, null, null, new CheckBoardResultJob(talbeDexViewModel, liveModel, null), 3, null);
            this.fragment.isLiveRequested = true;
        }
    }
}
