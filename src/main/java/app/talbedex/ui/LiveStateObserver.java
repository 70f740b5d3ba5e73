package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;

import app.galvotra.model.LiveModel;

import androidx.lifecycle.Observer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LiveStateObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        Pair pair = (Pair) obj;
        int i = TalbeDexFragment.REQUEST_ID;
        RaceResultAdapter.ItemType liveType = RaceResultAdapter.ItemType.LIST_LIVE;
        RaceResultAdapter.ItemType horseWinPaType = RaceResultAdapter.ItemType.LIST_HORSE_WIN_PA;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The second decides whether LIST_LIVE rows also take the race id of the first. Both branches
        // turn timers on for both row types.
        if (((Boolean) pair.getSecond()).booleanValue()) {
            RaceResultAdapter raceResultAdapter = this$0.mAdapter;
            if (raceResultAdapter != null) {
                for (DividendsModel item : raceResultAdapter.items) {
                    if (item.viewType == horseWinPaType) {
                        item.isShowTimer = true;
                    }
                    if (item.viewType == liveType) {
                        item.isShowTimer = true;
                        // Only the first listLive entry gets the id, so listLive must not be empty
                        // here.
                        item.listLive.get(0).setRaceId(((LiveModel) pair.getFirst()).getRaceId());
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        } else {
            RaceResultAdapter raceResultAdapter2 = this$0.mAdapter;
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
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
        // The header is requested for the first in both branches, even when its race id was not
        // copied.
        RecyclerView.Adapter raceResultAdapter3 = this$0.mAdapter;
        if (raceResultAdapter3 != null) {
            raceResultAdapter3.notifyDataSetChanged();
            TalbeDexViewModel talbeDexViewModel = this$0.talbeDexViewModel;
            if (talbeDexViewModel != null) {
                talbeDexViewModel.getListHeader((LiveModel) pair.getFirst());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("talbeDexViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public LiveStateObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
