package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.model.Quinella;

import app.talbedex.ui.adapter.RaceResultAdapter;

import app.galvotra.model.DividendsModel;

import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class TalbeDexUpdateObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        Quinella quinella = (Quinella) obj;
        int i = TalbeDexFragment.REQUEST_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The value stays pending until a LIST_HORSE_WIN_PA row takes it. With no such row it
        // remains set.
        this$0.quinella = quinella;
        RaceResultAdapter raceResultAdapter = this$0.mAdapter;
        if (raceResultAdapter != null) {
            Iterator<DividendsModel> it = raceResultAdapter.items.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                int i3 = i2 + 1;
                if (i2 >= 0) {
                    DividendsModel next = it.next();
                    if (next.viewType == RaceResultAdapter.ItemType.LIST_HORSE_WIN_PA) {
                        Intrinsics.checkNotNullExpressionValue(quinella, "it");
                        Intrinsics.checkNotNullParameter(quinella, "<set-?>");
                        next.quinella = quinella;
                        RecyclerView.Adapter raceResultAdapter2 = this$0.mAdapter;
                        if (raceResultAdapter2 != null) {
                            // f receives the row's position, which is counted over every item and
                            // not only over matching rows.
                            raceResultAdapter2.notifyItemChanged(i2);
                            this$0.quinella = null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                    i2 = i3;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public TalbeDexUpdateObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
