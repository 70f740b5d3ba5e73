/*
 * Applies a live header response to the adapter rows, but only when the list has more than three
 * rows. LIST_LIVE rows show their timer only when the response race matches the fragment's live
 * race. Money-flow rows take the win-number list, and LIST_HORSE rows are rebuilt from the entries
 * with non-negative win odds, sorted by WinOddsComparator. After the pass, the money-flow row is
 * removed when there are no win numbers, or a new one is inserted at index 3 under the conditions
 * checked below.
 */
package app.talbedex.ui;

import com.torderix.hk_android.models.HeaderResponse;
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter.ItemType;
import app.galvotra.model.DividendsModel;
import app.galvotra.model.MenuTab;
import app.model.ResultBoardResponseItem;
import app.model.Quinella;
import app.model.RaceEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.lifecycle.Observer;
import app.util.AppUtils;
import kotlin.collections.CollectionsKt;

public final class HeaderResponseObserver implements Observer {

    public final TalbeDexFragment fragment;

    public HeaderResponseObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        HeaderResponse response = (HeaderResponse) o;
        // With three rows or fewer the response is ignored, which also keeps the later insert at
        // index 3 within range.
        if (fragment.getMAdapter().items.size() > 3) {
            boolean noWinNo = false;
            int moneyFlowPosition = -1;
            boolean hasBoard = false;
            int index = 0;
            for (Object obj : fragment.getMAdapter().items) {
                DividendsModel dividendsModel = (DividendsModel) obj;
                if (dividendsModel.viewType == ItemType.LIST_LIVE) {
                    dividendsModel.isShowTimer = Objects.equals(response.getRaceID(), fragment.liveModel.getRaceId());
                }

                if (dividendsModel.viewType == ItemType.BOARD_RESULT) {
                    hasBoard = true;

                }

                if (dividendsModel.viewType == ItemType.LIST_FAVORITE_HORSE_MONEYFLOW) {
                    // The list is cleared first; when the entry list is empty, the row keeps this
                    // empty list rather than the win numbers.
                    dividendsModel.listHorseMoney.clear();
                    // Only the last money-flow row seen decides noWinNo and moneyFlowPosition.
                    noWinNo = response.getLWinNo().isEmpty();
                    if (!response.getLLivetoSIN().isEmpty()) {
                        // An odd entry count is rounded up to even before the span is computed;
                        // for example, 7 entries pass 8 to gridSpanCount.
                        int max = AppUtils.gridSpanCount(response.getLLivetoSIN().size() % 2 != 0 ? response.getLLivetoSIN().size() + 1 : response.getLLivetoSIN().size());
                        List listHorseMoney = CollectionsKt.toMutableList(response.getLWinNo());
                        dividendsModel.listHorseMoney = listHorseMoney;
                        dividendsModel.spanSizeHorseMoney = max;
                    }
                    if (!noWinNo) {
                        fragment.getMAdapter().notifyItemChanged(index);
                    }
                    moneyFlowPosition = index;
                }

                if (dividendsModel.viewType == ItemType.LIST_HORSE) {
                    dividendsModel.listHorseWin.clear();

                    int entryNumber = 0;

                    for (Object item : response.getLLivetoSIN()) {
                        entryNumber++;
                        RaceEntry entry = (RaceEntry) item;
                        // Positions are numbered from 1 in response order and set on the
                        // response's own entries before filtering. Each entry therefore keeps its
                        // original position after being dropped or reordered.
                        entry.setPosition(entryNumber);
                    }

                    List<RaceEntry> listHorseWin = dividendsModel.listHorseWin;


                    Iterable iterRaceEntry = response.getLLivetoSIN();

                    ArrayList filtered = new ArrayList();
                    for (Object element : iterRaceEntry) {
                        RaceEntry candidate = (RaceEntry) element;
                        // A negative win value drops the entry; a value that is not a number
                        // throws NumberFormatException, which nothing here catches.
                        if ((Double.parseDouble(candidate.getWin()) >= 0.0 ? 1 : 0) != 0) {
                            filtered.add(element);
                        }
                    }


                    List sorted = CollectionsKt.sortedWith(filtered, new WinOddsComparator<>());

                    listHorseWin.addAll(sorted);
                    fragment.getMAdapter().notifyItemChanged(index);


                }

                index++;
            }
            if (noWinNo && moneyFlowPosition != -1) {
                // The index stays valid because no rows are added or removed during the loop; only
                // the last money-flow row found is removed.
                fragment.getMAdapter().notifyItemRangeRemoved(moneyFlowPosition, 1);
                fragment.getMAdapter().items.remove(moneyFlowPosition);
            }

            // A row is inserted only when win numbers exist, no money-flow row was found, no
            // BOARD_RESULT row exists, and the entry list is not empty.
            if (!response.getLWinNo().isEmpty() && moneyFlowPosition == -1 && !hasBoard) {
                if (!response.getLLivetoSIN().isEmpty()) {
                    int max = AppUtils.gridSpanCount(response.getLLivetoSIN().size() % 2 != 0 ? response.getLLivetoSIN().size() + 1 : response.getLLivetoSIN().size());
                    fragment.getMAdapter().items.add(3, new DividendsModel(ItemType.LIST_FAVORITE_HORSE_MONEYFLOW, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), new ResultBoardResponseItem(), new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, CollectionsKt.toMutableList(response.getLWinNo()), max, ""));
                    fragment.getMAdapter().notifyItemInserted(3);
                }

            }

        }
    }
}
