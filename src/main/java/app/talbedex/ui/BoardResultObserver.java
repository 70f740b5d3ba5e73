package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.model.ResultBoardResponseItem;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;
import app.galvotra.model.MenuTab;
import app.model.Quinella;

import app.galvotra.model.LiveModel;

import androidx.lifecycle.Observer;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BoardResultObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        ResultBoardResponseItem resultBoardResponseItem = (ResultBoardResponseItem) obj;
        int i = TalbeDexFragment.REQUEST_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the exact string "1" shows the board. Any other value requests the header and
        // starts the live fetch for selectedLive.
        if (Intrinsics.areEqual(resultBoardResponseItem.isShow(), "1")) {
            // Keeps the first two rows and appends one BOARD_RESULT row. items must hold at least
            // two rows, or subList throws.
            ArrayList arrayList = new ArrayList();
            RaceResultAdapter raceResultAdapter = this$0.mAdapter;
            if (raceResultAdapter != null) {
                arrayList.addAll(raceResultAdapter.items.subList(0, 2));
                RaceResultAdapter.ItemType itemType = RaceResultAdapter.ItemType.BOARD_RESULT;
                Intrinsics.checkNotNullExpressionValue(resultBoardResponseItem, "it");
                arrayList.add(new DividendsModel(itemType, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), resultBoardResponseItem, new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
                RaceResultAdapter raceResultAdapter2 = this$0.mAdapter;
                if (raceResultAdapter2 != null) {
                    // The kept rows were copied into arrayList first, because subList is a view of
                    // items and clearing items would empty it.
                    raceResultAdapter2.items.clear();
                    RaceResultAdapter raceResultAdapter3 = this$0.mAdapter;
                    if (raceResultAdapter3 != null) {
                        raceResultAdapter3.items.addAll(arrayList);
                        RecyclerView.Adapter raceResultAdapter4 = this$0.mAdapter;
                        if (raceResultAdapter4 != null) {
                            raceResultAdapter4.notifyDataSetChanged();
                            return;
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
        } else {
            TalbeDexViewModel talbeDexViewModel = this$0.talbeDexViewModel;
            if (talbeDexViewModel != null) {
                talbeDexViewModel.getListHeader(this$0.selectedLive);
                TalbeDexViewModel talbeDexViewModel2 = this$0.talbeDexViewModel;
                if (talbeDexViewModel2 != null) {
                    LiveModel live = this$0.selectedLive;
                    Intrinsics.checkNotNullParameter(live, "live");
                    AppUtils.launch(talbeDexViewModel2.viewModelScope, null, null, new FetchQuinellaCoroutine(talbeDexViewModel2, live, null), 3, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("talbeDexViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("talbeDexViewModel");
            throw null;
        }
    }

    public BoardResultObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
