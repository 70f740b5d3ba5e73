package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.model.ResultBoardResponseItem;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;

import app.galvotra.model.LiveModel;

import g.o.s;

import java.util.ArrayList;

public final class BoardResultObserver implements s {
    public final TalbeDexFragment fragment;

    @Override
    public final void a(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        ResultBoardResponseItem resultBoardResponseItem = (ResultBoardResponseItem) obj;
        int i = TalbeDexFragment.REQUEST_ID;
        j.k.b.j_2.f(this$0, "this$0");
        // Only the exact string "1" shows the board. Any other value requests the header and
        // starts the live fetch for selectedLive.
        if (j.k.b.j_2.b(resultBoardResponseItem.getIsShow(), "1")) {
            // Keeps the first two rows and appends one BOARD_RESULT row. items must hold at least
            // two rows, or subList throws.
            ArrayList arrayList = new ArrayList();
            RaceResultAdapter raceResultAdapter = this$0.adapter;
            if (raceResultAdapter != null) {
                arrayList.addAll(raceResultAdapter.items.subList(0, 2));
                RaceResultAdapter.ItemType itemType = RaceResultAdapter.ItemType.BOARD_RESULT;
                j.k.b.j_2.e(resultBoardResponseItem, "it");
                arrayList.add(new DividendsModel(itemType, null, null, null, null, resultBoardResponseItem, null, false, false, 0L, false, false, false, false, false, null, null, 0, null, 524254));
                RaceResultAdapter raceResultAdapter2 = this$0.adapter;
                if (raceResultAdapter2 != null) {
                    // The kept rows were copied into arrayList first, because subList is a view of
                    // items and clearing items would empty it.
                    raceResultAdapter2.items.clear();
                    RaceResultAdapter raceResultAdapter3 = this$0.adapter;
                    if (raceResultAdapter3 != null) {
                        raceResultAdapter3.items.addAll(arrayList);
                        RecyclerView.Adapter raceResultAdapter4 = this$0.adapter;
                        if (raceResultAdapter4 != null) {
                            raceResultAdapter4.a_4.b();
                            return;
                        } else {
                            j.k.b.j_2.m("mAdapter");
                            throw null;
                        }
                    } else {
                        j.k.b.j_2.m("mAdapter");
                        throw null;
                    }
                } else {
                    j.k.b.j_2.m("mAdapter");
                    throw null;
                }
            } else {
                j.k.b.j_2.m("mAdapter");
                throw null;
            }
        } else {
            TalbeDexViewModel talbeDexViewModel = this$0.talbeDexViewModel;
            if (talbeDexViewModel != null) {
                talbeDexViewModel.getListHeader(this$0.selectedLive);
                TalbeDexViewModel talbeDexViewModel2 = this$0.talbeDexViewModel;
                if (talbeDexViewModel2 != null) {
                    LiveModel live = this$0.selectedLive;
                    j.k.b.j_2.f(live, "live");
                    d.f.a.g_2.X(talbeDexViewModel2.scope, null, null, new FetchLiveCoroutine(talbeDexViewModel2, live, null), 3, null);
                    return;
                }
                j.k.b.j_2.m("talbeDexViewModel");
                throw null;
            }
            j.k.b.j_2.m("talbeDexViewModel");
            throw null;
        }
    }

    public BoardResultObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
