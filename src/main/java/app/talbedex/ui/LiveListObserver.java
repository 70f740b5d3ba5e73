package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;
import app.galvotra.model.MenuTab;
import app.model.ResultBoardResponseItem;
import app.model.Quinella;

import app.galvotra.model.LiveModel;

import androidx.lifecycle.Observer;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;

public final class LiveListObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        // the pair's second is used as a LiveModel and its first as a collection of LiveModel entries.
        LiveModel live = (LiveModel) pair.getSecond();
        fragment.liveModel = live;
        fragment.selectedLive = (LiveModel) pair.getSecond();
        String raceId = ((LiveModel) pair.getSecond()).getRaceId();
        // The live list always starts with a "Live" entry carrying the current race id, followed
        // by the entries of the pair's first.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new LiveModel("Live", true, new Object(), raceId, ""));
        arrayList.addAll((Collection) pair.getFirst());
        ArrayList arrayList2 = new ArrayList();
        RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
        // Only the first row survives, so items must hold at least one row. The copy must
        // happen before the clear because subList is a view of items.
        arrayList2.addAll(raceResultAdapter.items.subList(0, 1));
        arrayList2.add(new DividendsModel(RaceResultAdapter.ItemType.LIST_LIVE, arrayList, null, new ArrayList<>(), new ArrayList<>(), new ResultBoardResponseItem(), new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
        raceResultAdapter.items.clear();
        raceResultAdapter.items.addAll(arrayList2);
        raceResultAdapter.notifyDataSetChanged();
        fragment.dismissProgressDelayed();
        // With an empty first the method stops after dismissProgressDelayed, with
        // no header check and no getListLive call.
        if (!((Collection) pair.getFirst()).isEmpty()) {
            fragment.selectedLive = (LiveModel) pair.getSecond();
            TalbeDexViewModel talbeDexViewModel = fragment.getTalbeDexViewModel();
            if (fragment.selectedLive.getRaceId().length() > 0) {
                talbeDexViewModel.checkHeader(fragment.selectedLive.getRaceId());
                // isDataLoaded is set only when a header check was made for
                // a non-empty race id.
                fragment.isDataLoaded = true;
            }
            talbeDexViewModel.getListLive((LiveModel) pair.getSecond());
        }
    }

    public LiveListObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
