package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;

import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;

public final class CountdownObserver implements Observer {
    public final TalbeDexFragment fragment;
    public final Ref.BooleanRef update;

    @Override
    public final void onChanged(Object obj) {
        // The payload must be a JSON array of at least three numbers, or indexing fails. A zero or
        // negative remaining time changes nothing.
        Long[] jsonObjects = new Gson().fromJson(obj.toString(), Long[].class);
        // the third value is the remaining time in seconds
        if (jsonObjects[2].longValue() > 0) {
            RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
            Iterator<DividendsModel> it = raceResultAdapter.items.iterator();
            while (it.hasNext()) {
                DividendsModel next = it.next();
                if (next.viewType == RaceResultAdapter.ItemType.LIST_LIVE) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Remaining seconds become an absolute deadline: 90 seconds left at
                    // time now gives timer = now + 90000 ms.
                    next.timer = (jsonObjects[2].longValue() * 1000) + currentTimeMillis;
                }
            }
            // update is shared across calls, so only the first positive tick refreshes the list
            // and sets update.element. Later ticks just move the timers.
            if (!update.element) {
                raceResultAdapter.notifyDataSetChanged();
                update.element = true;
            }
        }
    }

    public CountdownObserver(TalbeDexFragment fragment, Ref.BooleanRef update) {
        this.fragment = fragment;
        this.update = update;
    }
}
