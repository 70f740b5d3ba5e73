package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.models.HeaderResponse;
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;
import app.talbedex.ui.adapter.RaceResultAdapter.ItemType;
import app.galvotra.model.DividendsModel;
import app.galvotra.model.MenuTab;
import app.model.ResultBoardResponseItem;
import app.model.Quinella;
import app.model.RaceEntry;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.Observer;
import app.util.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a HeaderResponse to the live, money-flow and horse-list rows, and may remove or insert
 * the money-flow row.
 */
public final class HeaderResponseObserver implements Observer {

    public final TalbeDexFragment fragment;

    public HeaderResponseObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TalbeDexFragment fragment = this.fragment;
        HeaderResponse response = (HeaderResponse) o;
        int i = TalbeDexFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RaceResultAdapter raceResultAdapter = fragment.mAdapter;
        if (raceResultAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Three rows or fewer are left untouched. This also guarantees index 3 is a valid insert
        // point below.
        if (raceResultAdapter.items.size() > 3) {
            RaceResultAdapter raceResultAdapter2 = fragment.mAdapter;
            if (raceResultAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            boolean no_winno = false;
            int live_position = -1;
            boolean has_board = false;
            int index = 0;
            for (Object obj : raceResultAdapter2.items) {
                int i2 = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                DividendsModel dividendsModel = (DividendsModel) obj;
                if (dividendsModel.viewType == ItemType.LIST_LIVE) {
                    dividendsModel.isShowTimer = Intrinsics.areEqual(response.getRaceID(), fragment.liveModel.getRaceId());
                }

                if (dividendsModel.viewType == ItemType.BOARD_RESULT) {
                    has_board = true;

                }

                if (dividendsModel.viewType == ItemType.LIST_FAVORITE_HORSE_MONEYFLOW) {
                    dividendsModel.listHorseMoney.clear();
                    // Only the last money-flow row seen decides no_winno and live_position.
                    no_winno = response.getLWinNo().isEmpty();
                    if (!response.getLLivetoSIN().isEmpty()) {
                        // An odd entry count is rounded up to even first: 5 entries give 6, and 4
                        // stay 4.
                        int max = AppUtils.gridSpanCount(response.getLLivetoSIN().size() % 2 != 0 ? response.getLLivetoSIN().size() + 1 : response.getLLivetoSIN().size());
                        // The row's list is built from LWinNo, while LLivetoSIN only sizes the
                        // span. With an empty LLivetoSIN the list stays cleared.
                        List listHorseMoney = CollectionsKt.toMutableList(response.getLWinNo());
                        Intrinsics.checkNotNullParameter(listHorseMoney, "<set-?>");
                        dividendsModel.listHorseMoney = listHorseMoney;
                        dividendsModel.spanSizeHorseMoney = max;
                    }
                    if (!no_winno) {
                        RecyclerView.Adapter adapter = fragment.mAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        adapter.notifyItemChanged(index);
                    }
                    live_position = index;
                }

                if (dividendsModel.viewType == ItemType.LIST_HORSE) {
                    dividendsModel.listHorseWin.clear();

                    int index2 = 0;

                    for (Object obj1 : response.getLLivetoSIN()) {
                        int i3 = index2 + 1;
                        if (index2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        RaceEntry entry = (RaceEntry) obj1;
                        // Positions are 1-based in response order and set before filtering and
                        // sorting, so the third entry keeps 3 after reordering.
                        entry.setPosition(i3);

                        index2 = i3;
                    }

                    List<RaceEntry> listHorseWin = dividendsModel.listHorseWin;


                    Iterable iterRaceEntry = response.getLLivetoSIN();

                    ArrayList filtered = new ArrayList();
                    for (Object element : iterRaceEntry) {
                        RaceEntry candidate = (RaceEntry) element;
                        // Entries with a negative win value are left out. A non-numeric value
                        // throws out of the observer, since nothing here catches it.
                        if ((Double.parseDouble(candidate.getWin()) >= 0.0 ? 1 : 0) != 0) {
                            filtered.add(element);
                        }
                    }


                    List sorted = CollectionsKt.sortedWith(filtered, new WinOddsComparator<>());

                    listHorseWin.addAll(sorted);
                    RecyclerView.Adapter adapter = fragment.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    adapter.notifyItemChanged(index);


                }

                index = i2;
            }
            // Drops the money-flow row when LWinNo is empty. Only the last such row's index is
            // kept, so any earlier one stays.
            if (no_winno && live_position != -1) {
                RecyclerView.Adapter adapter = fragment.mAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                adapter.notifyItemRangeRemoved(live_position, 1);

                RaceResultAdapter raceResultAdapter3 = fragment.mAdapter;
                if (raceResultAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }

                raceResultAdapter3.items.remove(live_position);
            }

            // Inserts a money-flow row at fixed index 3, only when win numbers exist, no
            // money-flow or board row was found, and LLivetoSIN is non-empty.
            if (!response.getLWinNo().isEmpty() && live_position == -1 && !has_board) {
                if (!response.getLLivetoSIN().isEmpty()) {
                    int max = AppUtils.gridSpanCount(response.getLLivetoSIN().size() % 2 != 0 ? response.getLLivetoSIN().size() + 1 : response.getLLivetoSIN().size());
                    RaceResultAdapter raceResultAdapter3 = fragment.mAdapter;
                    if (raceResultAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    raceResultAdapter3.items.add(3, new DividendsModel(ItemType.LIST_FAVORITE_HORSE_MONEYFLOW, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), new ResultBoardResponseItem(), new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, CollectionsKt.toMutableList(response.getLWinNo()), max, ""));
                    RecyclerView.Adapter adapter = fragment.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    adapter.notifyItemInserted(3);
                }

            }

        }
    }
}
