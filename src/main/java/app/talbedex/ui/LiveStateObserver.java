package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;

import app.galvotra.model.LiveModel;

import androidx.lifecycle.Observer;
import kotlin.Pair;

public final class LiveStateObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        RaceResultAdapter.ItemType liveType = RaceResultAdapter.ItemType.LIST_LIVE;
        RaceResultAdapter.ItemType horseWinPaType = RaceResultAdapter.ItemType.LIST_HORSE_WIN_PA;
        RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
        // The second decides whether LIST_LIVE rows also take the race id of the first. Both branches
        // turn timers on for both row types.
        if (((Boolean) pair.getSecond()).booleanValue()) {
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
            for (DividendsModel item2 : raceResultAdapter.items) {
                if (item2.viewType == horseWinPaType) {
                    item2.isShowTimer = true;
                }
                if (item2.viewType == liveType) {
                    item2.isShowTimer = true;
                }
            }
        }
        // The header is requested for the first in both branches, even when its race id was not
        // copied.
        raceResultAdapter.notifyDataSetChanged();
        TalbeDexViewModel talbeDexViewModel = fragment.getTalbeDexViewModel();
        talbeDexViewModel.getListHeader((LiveModel) pair.getFirst());
    }

    public LiveStateObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
