package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;

import app.galvotra.model.LiveModel;

import g.o.s;

public final class LiveStateObserver implements s {
    public final TalbeDexFragment fragment;

    @Override
    public final void a(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        j.d_2 pair = (j.d_2) obj;
        int i = TalbeDexFragment.REQUEST_ID;
        RaceResultAdapter.ItemType liveType = RaceResultAdapter.ItemType.LIST_LIVE;
        RaceResultAdapter.ItemType horseWinPaType = RaceResultAdapter.ItemType.LIST_HORSE_WIN_PA;
        j.k.b.j_2.f(this$0, "this$0");
        // pair.o decides whether LIST_LIVE rows also take the race id of pair.n. Both branches
        // turn timers on for both row types.
        if (((Boolean) pair.o).booleanValue()) {
            RaceResultAdapter raceResultAdapter = this$0.adapter;
            if (raceResultAdapter != null) {
                for (DividendsModel item : raceResultAdapter.items) {
                    if (item.viewType == horseWinPaType) {
                        item.isShowTimer = true;
                    }
                    if (item.viewType == liveType) {
                        item.isShowTimer = true;
                        // Only the first listLive entry gets the id, so listLive must not be empty
                        // here.
                        item.listLive.get(0).setRaceId(((LiveModel) pair.n).getRaceId());
                    }
                }
            } else {
                j.k.b.j_2.m("mAdapter");
                throw null;
            }
        } else {
            RaceResultAdapter raceResultAdapter2 = this$0.adapter;
            if (raceResultAdapter2 != null) {
                for (DividendsModel item2 : raceResultAdapter2.items) {
                    if (item2.viewType == horseWinPaType) {
                        item2.isShowTimer = true;
                    }
                    if (item2.viewType == liveType) {
                        item2.isShowTimer = true;
                    }
                }
            } else {
                j.k.b.j_2.m("mAdapter");
                throw null;
            }
        }
        // The header is requested for pair.n in both branches, even when its race id was not
        // copied.
        RecyclerView.Adapter raceResultAdapter3 = this$0.adapter;
        if (raceResultAdapter3 != null) {
            raceResultAdapter3.a_4.b();
            TalbeDexViewModel talbeDexViewModel = this$0.talbeDexViewModel;
            if (talbeDexViewModel != null) {
                talbeDexViewModel.getListHeader((LiveModel) pair.n);
                return;
            }
            j.k.b.j_2.m("talbeDexViewModel");
            throw null;
        }
        j.k.b.j_2.m("mAdapter");
        throw null;
    }

    public LiveStateObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
