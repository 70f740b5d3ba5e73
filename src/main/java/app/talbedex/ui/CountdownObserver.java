package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;

import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;

public final class CountdownObserver implements Observer {
    public final TalbeDexFragment fragment;
    public final Ref.BooleanRef update;

    @Override
    public final void onChanged(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        Ref.BooleanRef update = this.update;
        int i = TalbeDexFragment.REQUEST_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(update, "$update");
        // The payload must be a JSON array of at least three numbers, or indexing fails. A zero or
        // negative remaining time changes nothing.
        Long[] jsonObjects = new Gson().fromJson(obj.toString(), Long[].class);
        // the third value is the remaining time in seconds
        if (jsonObjects[2].longValue() > 0) {
            RaceResultAdapter raceResultAdapter = this$0.mAdapter;
            if (raceResultAdapter != null) {
                Iterator<DividendsModel> it = raceResultAdapter.items.iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    int i3 = i2 + 1;
                    if (i2 >= 0) {
                        DividendsModel next = it.next();
                        if (next.viewType == RaceResultAdapter.ItemType.LIST_LIVE) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Remaining seconds become an absolute deadline: 90 seconds left at
                            // time now gives timer = now + 90000 ms.
                            next.timer = (jsonObjects[2].longValue() * 1000) + currentTimeMillis;
                        }
                        i2 = i3;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // update is shared across calls, so only the first positive tick refreshes the list
                // and sets update.element. Later ticks just move the timers.
                if (!update.element) {
                    RecyclerView.Adapter raceResultAdapter2 = this$0.mAdapter;
                    if (raceResultAdapter2 != null) {
                        raceResultAdapter2.notifyDataSetChanged();
                        update.element = true;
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
    }

    public CountdownObserver(TalbeDexFragment fragment, Ref.BooleanRef update) {
        this.fragment = fragment;
        this.update = update;
    }
}
