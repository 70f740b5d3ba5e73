package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import java.util.Collection;

/**
 * Replaces every adapter row with the collection held in tempList.n, then calls the adapter once
 * for the whole list.
 */
public final class ReplaceListRunnable implements Runnable {

    public final TalbeDexFragment fragment;
    public final j.k.b.n_2 tempList;

    public ReplaceListRunnable(TalbeDexFragment fragment, j.k.b.n_2 tempList) {
        this.fragment = fragment;
        this.tempList = tempList;
    }


    @Override
    public final void run() {

        TalbeDexFragment fragment = this.fragment;
        j.k.b.n_2 temp = this.tempList;

        j.k.b.j_2.f(fragment, "this$0");
        j.k.b.j_2.f(temp, "$temp");
        RaceResultAdapter raceResultAdapter = fragment.mAdapter;
        if (raceResultAdapter == null) {
            j.k.b.j_2.m("mAdapter");
            throw null;
        }
        // Clearing first makes this a replacement rather than an append. The adapter call comes
        // only after both steps, so it sees the final list.
        raceResultAdapter.items.clear();
        RaceResultAdapter raceResultAdapter2 = fragment.mAdapter;
        if (raceResultAdapter2 == null) {
            j.k.b.j_2.m("mAdapter");
            throw null;
        }
        raceResultAdapter2.items.addAll((Collection) temp.n);
        RecyclerView.e_2 adapter = fragment.mAdapter;
        if (adapter != null) {
            adapter.a_4.b();
        } else {
            j.k.b.j_2.m("mAdapter");
            throw null;
        }
    }
}
