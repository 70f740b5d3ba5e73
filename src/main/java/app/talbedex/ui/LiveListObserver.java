package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;
import app.galvotra.model.MenuTab;
import app.model.ResultBoardResponseItem;
import app.model.Quinella;

import app.galvotra.model.LiveModel;

import androidx.lifecycle.Observer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class LiveListObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        Pair pair = (Pair) obj;
        int i = TalbeDexFragment.REQUEST_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // the pair's second is used as a LiveModel and its first as a collection of LiveModel entries.
        LiveModel live = (LiveModel) pair.getSecond();
        Intrinsics.checkNotNullParameter(live, "<set-?>");
        this$0.liveModel = live;
        this$0.selectedLive = (LiveModel) pair.getSecond();
        String raceId = ((LiveModel) pair.getSecond()).getRaceId();
        // The live list always starts with a "Live" entry carrying the current race id, followed
        // by the entries of the pair's first.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new LiveModel("Live", true, new Object(), raceId, ""));
        arrayList.addAll((Collection) pair.getFirst());
        ArrayList arrayList2 = new ArrayList();
        RaceResultAdapter raceResultAdapter = this$0.mAdapter;
        if (raceResultAdapter != null) {
            // Only the first row survives, so items must hold at least one row. The copy must
            // happen before the clear because subList is a view of items.
            arrayList2.addAll(raceResultAdapter.items.subList(0, 1));
            arrayList2.add(new DividendsModel(RaceResultAdapter.ItemType.LIST_LIVE, arrayList, null, new ArrayList<>(), new ArrayList<>(), new ResultBoardResponseItem(), new Quinella(), false, true, 0L, false, true, true, true, true, MenuTab.DIVIDENDS, new ArrayList<>(), 0, ""));
            RaceResultAdapter raceResultAdapter2 = this$0.mAdapter;
            if (raceResultAdapter2 != null) {
                raceResultAdapter2.items.clear();
                RaceResultAdapter raceResultAdapter3 = this$0.mAdapter;
                if (raceResultAdapter3 != null) {
                    raceResultAdapter3.items.addAll(arrayList2);
                    RecyclerView.Adapter raceResultAdapter4 = this$0.mAdapter;
                    if (raceResultAdapter4 != null) {
                        raceResultAdapter4.notifyDataSetChanged();
                        this$0.dismissProgressDelayed();
                        // With an empty first the method stops after dismissProgressDelayed, with
                        // no header check and no getListLive call.
                        if (!((Collection) pair.getFirst()).isEmpty()) {
                            this$0.selectedLive = (LiveModel) pair.getSecond();
                            if (this$0.selectedLive.getRaceId().length() > 0) {
                                TalbeDexViewModel talbeDexViewModel = this$0.talbeDexViewModel;
                                if (talbeDexViewModel != null) {
                                    talbeDexViewModel.checkHeader(this$0.selectedLive.getRaceId());
                                    // hasLoadedRaces is set only when a header check was made for
                                    // a non-empty race id.
                                    this$0.isDataLoaded = true;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("talbeDexViewModel");
                                    throw null;
                                }
                            }
                            TalbeDexViewModel talbeDexViewModel2 = this$0.talbeDexViewModel;
                            if (talbeDexViewModel2 != null) {
                                talbeDexViewModel2.getListLive((LiveModel) pair.getSecond());
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("talbeDexViewModel");
                                throw null;
                            }
                        } else {
                            return;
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
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    public LiveListObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
