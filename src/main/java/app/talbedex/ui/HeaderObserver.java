/*
 * Applies each HeaderResponse to the fragment's dividends list in one of two ways, chosen by row
 * count. With more than three rows, it walks the rows and updates each one by view type. Timer and
 * page-live flags come from comparing the response race id with the fragment's liveModel, and the
 * header, money-flow, horse-list and win/place rows take the response data, with each changed
 * position notified. With three rows or fewer, it keeps the first two rows and builds header,
 * optional money-flow, horse-list and win/place rows from the response. Both paths number runners
 * in response order and keep only runners whose win odds parse to zero or more, sorted by
 * WinOddsComparator.
 */
package app.talbedex.ui;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.torderix.hk_android.models.HeaderResponse;
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;
import app.galvotra.model.DividendsModel;
import app.galvotra.model.MenuTab;
import app.model.ResultBoardResponseItem;
import app.model.RaceEntry;
import app.model.Quinella;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import app.util.AppUtils;

public final class HeaderObserver implements Observer {
    /**
     * Fragment whose adapter items are changed in place and which supplies liveModel, quinella and
     * the four isShowHeader flags.
     */
    public final TalbeDexFragment fragment;

    public HeaderObserver(TalbeDexFragment talbeDexFragment) {
        this.fragment = talbeDexFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HeaderResponse headerResponse = (HeaderResponse) obj;
        // A list of exactly three rows also takes the rebuild path below.
        if (this.fragment.getMAdapter().items.size() > 3) {
            // The list is already built: update the existing rows in place
            boolean isEmpty = false;
            int position = 0;
            // moneyFlowPosition is the adapter index of the money-flow row. It stays -1 when no such row
            // exists, which decides below whether a new one is inserted.
            int moneyFlowPosition = -1;
            // position is the adapter position passed to each notifyItemChanged. Each row matches at
            // most one viewType check, because all checks compare the same field.
            for (Object row : this.fragment.getMAdapter().items) {
                DividendsModel dividendsModel = (DividendsModel) row;
                if (dividendsModel.viewType == RaceResultAdapter.ItemType.LIST_LIVE) {
                    // Objects.equals counts two null race ids as a match, so the timer then shows
                    // as well.
                    dividendsModel.isShowTimer = Objects.equals(headerResponse.getRaceID(), this.fragment.liveModel.getRaceId());
                }
                if (dividendsModel.viewType == RaceResultAdapter.ItemType.HEADER) {
                    dividendsModel.headerData = headerResponse;
                    dividendsModel.isPageLive = Objects.equals(headerResponse.getRaceID(), this.fragment.liveModel.getRaceId());
                    dividendsModel.isShowHeader1 = this.fragment.isShowHeader1;
                    dividendsModel.isShowHeader2 = this.fragment.isShowHeader2;
                    dividendsModel.isShowHeader3 = this.fragment.isShowHeader3;
                    dividendsModel.isShowHeader4 = this.fragment.isShowHeader4;
                    this.fragment.getMAdapter().notifyItemChanged(position);
                }
                if (dividendsModel.viewType == RaceResultAdapter.ItemType.LIST_FAVORITE_HORSE_MONEYFLOW) {
                    dividendsModel.listHorseMoney.clear();
                    // isEmpty is set only when a money-flow row exists, so the removal after the
                    // loop never runs without one. With several such rows, the last one decides
                    // both isEmpty and the index.
                    isEmpty = headerResponse.getLWinNo().isEmpty();
                    if (!headerResponse.getLLivetoSIN().isEmpty()) {
                        int size = headerResponse.getLLivetoSIN().size();
                        // The runner count is rounded up to even before gridSpanCount: 5 runners
                        // pass 6, and 4 runners pass 4.
                        int evenCount = size % 2 != 0 ? AppUtils.gridSpanCount(size + 1) : AppUtils.gridSpanCount(size);
                        List lWinNo = CollectionsKt.toMutableList(headerResponse.getLWinNo());
                        // listHorseMoney gets a new mutable copy of the win numbers. With no
                        // runners it stays cleared, yet the row is still notified when win numbers
                        // exist.
                        dividendsModel.listHorseMoney = lWinNo;
                        dividendsModel.spanSizeHorseMoney = evenCount;
                    }
                    if (!isEmpty) {
                        this.fragment.getMAdapter().notifyItemChanged(position);
                    }
                    Log.e("ALEX", String.valueOf(isEmpty));
                    moneyFlowPosition = position;
                }
                if (dividendsModel.viewType == RaceResultAdapter.ItemType.LIST_HORSE) {
                    dividendsModel.listHorseWin.clear();
                    int entryNumber = 0;
                    // Positions follow response order and are set before the filter, so a dropped
                    // runner still uses up a number. With win odds 2.0, -1 and 4.0, the kept
                    // runners hold positions 1 and 3.
                    for (Object item : headerResponse.getLLivetoSIN()) {
                        entryNumber++;
                        ((RaceEntry) item).setPosition(entryNumber);
                    }
                    List list = dividendsModel.listHorseWin;
                    Iterable lLivetoSIN = headerResponse.getLLivetoSIN();
                    ArrayList listed = new ArrayList();
                    Iterator it2 = lLivetoSIN.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        // A win string that does not parse as a number makes parseDouble throw,
                        // and nothing in onChanged catches it.
                        if (Double.parseDouble(((RaceEntry) next).getWin()) >= 0.0d) {
                            listed.add(next);
                        }
                    }
                    // The row keeps the same list object. Only its contents are replaced,
                    // in WinOddsComparator order.
                    list.addAll(CollectionsKt.sortedWith(listed, new WinOddsComparator<>()));
                    this.fragment.getMAdapter().notifyItemChanged(position);
                }
                if (dividendsModel.viewType == RaceResultAdapter.ItemType.LIST_HORSE_WIN_PA) {
                    dividendsModel.isShowTimer = Objects.equals(headerResponse.getRaceID(), this.fragment.liveModel.getRaceId());
                    // A size change replaces the list with the response entries themselves. Equal
                    // sizes keep the existing entry objects and only copy win and place into them.
                    if (dividendsModel.listGalvoTra.size() != headerResponse.getLLivetoSIN().size()) {
                        dividendsModel.listGalvoTra.clear();
                        dividendsModel.listGalvoTra.addAll(headerResponse.getLLivetoSIN());
                    } else {
                        int winPaIndex = 0;
                        for (Object winPaItem : dividendsModel.listGalvoTra) {
                            RaceEntry entry = (RaceEntry) winPaItem;
                            int responseIndex = 0;
                            // The inner loop scans the whole response for each row entry, so the
                            // entry at index i takes the odds of response entry i.
                            for (Object responseItem : headerResponse.getLLivetoSIN()) {
                                RaceEntry responseEntry = (RaceEntry) responseItem;
                                if (winPaIndex == responseIndex) {
                                    entry.setWin(responseEntry.getWin());
                                    entry.setPlace(responseEntry.getPlace());
                                }
                                responseIndex++;
                            }
                            winPaIndex++;
                        }
                    }
                    this.fragment.getMAdapter().notifyItemChanged(position);
                }
                position++;
            }
            // No win numbers any more: drop the money-flow row
            if (isEmpty) {
                // The int argument selects List.remove(int), which removes by index. isEmpty means
                // there are no win numbers, so this block and the insert below never both run.
                this.fragment.getMAdapter().notifyItemRemoved(moneyFlowPosition);
                this.fragment.getMAdapter().items.remove(moneyFlowPosition);
            }
            // Win numbers arrived but there is no money-flow row yet: insert it
            if (!headerResponse.getLWinNo().isEmpty() && moneyFlowPosition == -1 && !headerResponse.getLLivetoSIN().isEmpty()) {
                int size2 = headerResponse.getLLivetoSIN().size();
                int evenCount2 = size2 % 2 != 0 ? AppUtils.gridSpanCount(size2 + 1) : AppUtils.gridSpanCount(size2);
                // Index 3 is right after the two kept rows and the header, the same place the
                // rebuild path gives the money-flow row. The span count is again rounded up to
                // even.
                this.fragment.getMAdapter().items.add(3, new DividendsModel(RaceResultAdapter.ItemType.LIST_FAVORITE_HORSE_MONEYFLOW, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), new ResultBoardResponseItem(), new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, CollectionsKt.toMutableList(headerResponse.getLWinNo()), evenCount2, ""));
                this.fragment.getMAdapter().notifyItemInserted(3);
            }
        } else {
            // Few rows yet: rebuild the list from the first two rows and the response
            ArrayList rows = new ArrayList();
            // items must hold at least two rows here, or subList throws IndexOutOfBoundsException.
            // The rows are copied out because items is cleared below.
            rows.addAll(this.fragment.getMAdapter().items.subList(0, 2));
            for (Object kept : rows) {
                DividendsModel keptRow = (DividendsModel) kept;
                // Kept live rows get the new header data and the same timer flag that the in-place
                // path sets.
                if (keptRow.viewType == RaceResultAdapter.ItemType.LIST_LIVE) {
                    keptRow.headerData = headerResponse;
                    keptRow.isShowTimer = Objects.equals(headerResponse.getRaceID(), this.fragment.liveModel.getRaceId());
                }
            }
            // The header row takes the race-id match and the fragment's four show-header flags, as
            // the in-place update does.
            rows.add(new DividendsModel(RaceResultAdapter.ItemType.HEADER, new ArrayList<>(), headerResponse, new ArrayList<>(), new ArrayList<>(), new ResultBoardResponseItem(), new Quinella(), false, true, 0L, Objects.equals(headerResponse.getRaceID(), this.fragment.liveModel.getRaceId()), this.fragment.isShowHeader1, this.fragment.isShowHeader2, this.fragment.isShowHeader3, this.fragment.isShowHeader4, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
            int entryNumber = 0;
            for (Object item : headerResponse.getLLivetoSIN()) {
                entryNumber++;
                ((RaceEntry) item).setPosition(entryNumber);
            }
            // The money-flow row is added only when there are runners and win numbers, as on the
            // insert path. Otherwise the list holds header, horse list and win/place rows only.
            if (!headerResponse.getLLivetoSIN().isEmpty() && !headerResponse.getLWinNo().isEmpty()) {
                Iterable lLivetoSIN2 = headerResponse.getLLivetoSIN();
                ArrayList moneyFlowHorses = new ArrayList();
                Iterator it3 = lLivetoSIN2.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    if (Double.parseDouble(((RaceEntry) next2).getWin()) >= 0.0d) {
                        moneyFlowHorses.add(next2);
                    }
                }
                // Here the span count comes from the number of runners with win odds of zero or
                // more, without rounding to even: 5 runners with one negative give
                // gridSpanCount(4).
                int evenCount2 = AppUtils.gridSpanCount(CollectionsKt.toList(CollectionsKt.sortedWith(moneyFlowHorses, new WinOddsComparator<>())).size());
                rows.add(new DividendsModel(RaceResultAdapter.ItemType.LIST_FAVORITE_HORSE_MONEYFLOW, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), new ResultBoardResponseItem(), new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, CollectionsKt.toMutableList(headerResponse.getLWinNo()), evenCount2, ""));
            }
            Iterable lLivetoSIN3 = headerResponse.getLLivetoSIN();
            ArrayList listedHorses = new ArrayList();
            Iterator it5 = lLivetoSIN3.iterator();
            while (it5.hasNext()) {
                Object next3 = it5.next();
                if (Double.parseDouble(((RaceEntry) next3).getWin()) >= 0.0d) {
                    listedHorses.add(next3);
                }
            }
            List sortedHorses = CollectionsKt.toList(CollectionsKt.sortedWith(listedHorses, new WinOddsComparator<>()));
            rows.add(new DividendsModel(RaceResultAdapter.ItemType.LIST_HORSE, new ArrayList<>(), null, sortedHorses, new ArrayList<>(), new ResultBoardResponseItem(), new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
            // The win/place row gets every runner in response order, unfiltered, while the
            // horse-list row gets the filtered, sorted copy.
            List runners = CollectionsKt.toList(headerResponse.getLLivetoSIN());
            boolean isLive = Objects.equals(headerResponse.getRaceID(), this.fragment.liveModel.getRaceId());
            TalbeDexFragment talbeDexFragment = this.fragment;
            // The fragment's quinella object is handed to the row when present; otherwise a fresh
            // Quinella is used.
            Quinella quinella = talbeDexFragment.quinella;
            if (quinella == null) {
                quinella = new Quinella();
            }
            // The race-id match goes in the argument slot where the other rows pass true.
            rows.add(new DividendsModel(RaceResultAdapter.ItemType.LIST_HORSE_WIN_PA, new ArrayList<>(), null, new ArrayList<>(), runners, new ResultBoardResponseItem(), quinella, false, isLive, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
            // Final order is two kept rows, header, money-flow if added, horse list, then
            // win/place, and one notifyDataSetChanged covers the whole swap.
            this.fragment.getMAdapter().items.clear();
            this.fragment.getMAdapter().items.addAll(rows);
            this.fragment.getMAdapter().notifyDataSetChanged();
        }
    }
}
