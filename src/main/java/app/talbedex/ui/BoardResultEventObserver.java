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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import timber.log.Timber;

/**
 * Handles board-result JSON. A non-empty payload updates or adds the board result row. A null or
 * empty payload requests a board-result check for the live race, at most once while
 * isLiveRequested stays true.
 */
public final class BoardResultEventObserver implements Observer {
    public final TalbeDexFragment fragment;

    public BoardResultEventObserver(TalbeDexFragment talbeDexFragment) {
        this.fragment = talbeDexFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<ListHorseResponseItem> list;
        List<ListHorseResponseItem> list2 = null;
        String str = (String) obj;
        int i = TalbeDexFragment.FRAGMENT_ID;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Timber.d(Intrinsics.stringPlus("mEventShowBoardResult: ", new Gson().toJson(str)));
        boolean z = str == null || str.length() == 0;
        if (!z) {
            // Any exception in parsing or updating is swallowed, including malformed JSON and an
            // unset adapter or view model. The screen then keeps its previous rows.
            try {
                ResultBoardResponseItem resultBoardResponseItem = new Gson().fromJson(str, ResultBoardResponseItem.class);
                String raceId = this.fragment.liveModel.getRaceId();
                TalbeDexViewModel talbeDexViewModel = this.fragment.talbeDexViewModel;
                if (talbeDexViewModel != null) {
                    Map<String, List<ListHorseResponseItem>> value = talbeDexViewModel.horseByLive.getValue();
                    // Horses are looked up under the live race id with every "K" replaced by "M".
                    // A missing map or key gives an empty list, so the board never gets a null
                    // horse list.
                    if (!(value == null || (list = value.get(StringsKt.replace(raceId, "K", "M", false))) == null)) {
                        list2 = list;
                    }
                    if (list2 == null) {
                        list2 = new ArrayList<>();
                    }
                    resultBoardResponseItem.setListHorse(list2);
                    RaceResultAdapter adapter = this.fragment.mAdapter;
                    if (adapter != null) {
                        boolean found = false;
                        int i2 = 0;
                        int i3 = -1;
                        // Every BOARD_RESULT row receives the new board. i3 ends as the index of
                        // the last such row.
                        for (Object obj2 : adapter.items) {
                            int i4 = i2 + 1;
                            if (i2 >= 0) {
                                DividendsModel dividendsModel = (DividendsModel) obj2;
                                if (dividendsModel.viewType == RaceResultAdapter.ItemType.BOARD_RESULT) {
                                    Intrinsics.checkNotNullExpressionValue(resultBoardResponseItem, "model");
                                    Intrinsics.checkNotNullParameter(resultBoardResponseItem, "<set-?>");
                                    dividendsModel.board = resultBoardResponseItem;
                                    found = true;
                                    i3 = i2;
                                }
                                i2 = i4;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        if (i3 != -1) {
                            // No adapter notification is made, so only a view holder currently
                            // bound at that position is redrawn here.
                            RecyclerView recyclerView = this.fragment.rvDividends;
                            if (recyclerView != null) {
                                RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(i3);
                                if ((findViewHolderForAdapterPosition instanceof RaceResultAdapter.BoardResultViewHolder ? (RaceResultAdapter.BoardResultViewHolder) findViewHolderForAdapterPosition : null) != null) {
                                    Intrinsics.checkNotNullExpressionValue(resultBoardResponseItem, "model");
                                    ((RaceResultAdapter.BoardResultViewHolder) findViewHolderForAdapterPosition).bindModel(resultBoardResponseItem);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("rvDividends");
                                throw null;
                            }
                        }
                        // No board result row yet: append one after the first two rows
                        if (!found) {
                            RaceResultAdapter adapter2 = this.fragment.mAdapter;
                            if (adapter2 != null) {
                                // With two or fewer rows, the new board is not shown. Otherwise
                                // the list becomes the first two rows plus the board row, and
                                // every other row is dropped.
                                if (adapter2.items.size() > 2) {
                                    ArrayList arrayList = new ArrayList();
                                    RaceResultAdapter adapter3 = this.fragment.mAdapter;
                                    if (adapter3 != null) {
                                        // Copied into a new list before items is cleared, because
                                        // subList is a view on items.
                                        arrayList.addAll(adapter3.items.subList(0, 2));
                                        Intrinsics.checkNotNullExpressionValue(resultBoardResponseItem, "model");
                                        arrayList.add(new DividendsModel(RaceResultAdapter.ItemType.BOARD_RESULT, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), resultBoardResponseItem, new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
                                        RaceResultAdapter adapter4 = this.fragment.mAdapter;
                                        if (adapter4 != null) {
                                            adapter4.items.clear();
                                            RaceResultAdapter adapter5 = this.fragment.mAdapter;
                                            if (adapter5 != null) {
                                                adapter5.items.addAll(arrayList);
                                                RaceResultAdapter adapter6 = this.fragment.mAdapter;
                                                if (adapter6 != null) {
                                                    adapter6.notifyDataSetChanged();
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("talbeDexViewModel");
                    throw null;
                }
            } catch (Exception unused) {
            }
        } else if (!this.fragment.isLiveRequested) {
            // Reached for a null or empty payload, and only while no check has been requested yet.
            RaceResultAdapter adapter7 = this.fragment.mAdapter;
            if (adapter7 != null) {
                boolean z2 = false;
                // The scan runs to the end even after a match. It only records whether any
                // BOARD_RESULT row exists.
                for (Object obj3 : adapter7.items) {
                    if (((DividendsModel) obj3).viewType == RaceResultAdapter.ItemType.BOARD_RESULT) {
                        z2 = true;
                    }
                }
                // Show an empty board result row until the board result is loaded
                if (!z2) {
                    ArrayList arrayList2 = new ArrayList();
                    RaceResultAdapter adapter8 = this.fragment.mAdapter;
                    if (adapter8 != null) {
                        // Up to two rows are kept. They are copied out before items is cleared,
                        // because subList is a view on items.
                        arrayList2.addAll(adapter8.items.subList(0, Math.min(2, adapter8.items.size())));
                        ResultBoardResponseItem resultBoardResponseItem2 = new ResultBoardResponseItem();
                        arrayList2.add(new DividendsModel(RaceResultAdapter.ItemType.BOARD_RESULT, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), resultBoardResponseItem2, new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
                        RaceResultAdapter adapter9 = this.fragment.mAdapter;
                        if (adapter9 != null) {
                            adapter9.items.clear();
                            RaceResultAdapter adapter10 = this.fragment.mAdapter;
                            if (adapter10 != null) {
                                adapter10.items.addAll(arrayList2);
                                RaceResultAdapter adapter11 = this.fragment.mAdapter;
                                if (adapter11 != null) {
                                    adapter11.notifyDataSetChanged();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                }
                TalbeDexViewModel talbeDexViewModel2 = this.fragment.talbeDexViewModel;
                if (talbeDexViewModel2 != null) {
                    LiveModel liveModel = this.fragment.liveModel;
                    Intrinsics.checkNotNullParameter(liveModel, "live");
                    AppUtils.launch(talbeDexViewModel2.viewModelScope, null, null, new CheckBoardResultJob(talbeDexViewModel2, liveModel, null), 3, null);
                    // Set right after the request starts, so later empty payloads neither request
                    // again nor add another empty row.
                    this.fragment.isLiveRequested = true;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("talbeDexViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }
}
