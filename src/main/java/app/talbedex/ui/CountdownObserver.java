package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;

import g.o.s;

import java.util.Iterator;

public final class CountdownObserver implements s {
    public final TalbeDexFragment fragment;
    public final j.k.b.m_2 update;

    @Override
    public final void a(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        j.k.b.m_2 update = this.update;
        int i = TalbeDexFragment.REQUEST_ID;
        j.k.b.j_2.f(this$0, "this$0");
        j.k.b.j_2.f(update, "$update");
        // The payload must be a JSON array of at least three numbers, or indexing fails. A zero or
        // negative remaining time changes nothing.
        Long[] jsonObjects = new d.d.d.i_2().b(obj.toString(), Long[].class);
        // the third value is the remaining time in seconds
        if (jsonObjects[2].longValue() > 0) {
            RaceResultAdapter raceResultAdapter = this$0.adapter;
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
                        j.h.c.i();
                        throw null;
                    }
                }
                // update is shared across calls, so only the first positive tick calls a_4.b() and
                // sets update.n. Later ticks just move the timers.
                if (!update.n) {
                    RecyclerView.Adapter raceResultAdapter2 = this$0.adapter;
                    if (raceResultAdapter2 != null) {
                        raceResultAdapter2.a_4.b();
                        update.n = true;
                    } else {
                        j.k.b.j_2.m("mAdapter");
                        throw null;
                    }
                }
            } else {
                j.k.b.j_2.m("mAdapter");
                throw null;
            }
        }
    }

    public CountdownObserver(TalbeDexFragment fragment, j.k.b.m_2 update) {
        this.fragment = fragment;
        this.update = update;
    }
}
