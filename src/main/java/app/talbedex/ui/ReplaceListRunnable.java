package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces every adapter row with the collection tempList, then calls the adapter once
 * for the whole list.
 */
public final class ReplaceListRunnable implements Runnable {

    public final TalbeDexFragment fragment;
    public final Collection tempList;

    public ReplaceListRunnable(TalbeDexFragment fragment, Collection tempList) {
        this.fragment = fragment;
        this.tempList = tempList;
    }


    @Override
    public final void run() {

        TalbeDexFragment fragment = this.fragment;
        Collection temp = this.tempList;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(temp, "$temp");
        RaceResultAdapter raceResultAdapter = fragment.mAdapter;
        if (raceResultAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Clearing first makes this a replacement rather than an append. The adapter call comes
        // only after both steps, so it sees the final list.
        raceResultAdapter.items.clear();
        RaceResultAdapter raceResultAdapter2 = fragment.mAdapter;
        if (raceResultAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        raceResultAdapter2.items.addAll(temp);
        RecyclerView.Adapter adapter = fragment.mAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }
}
