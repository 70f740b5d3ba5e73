package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class TalbeDexRefreshObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        int i = TalbeDexFragment.REQUEST_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The emitted value is never read, and any emission just calls refreshData.
        this$0.reloadData();
    }

    public TalbeDexRefreshObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
