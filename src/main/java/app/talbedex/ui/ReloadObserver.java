package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        Integer num = (Integer) obj;
        int i = TalbeDexFragment.REQUEST_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The Integer value is ignored, and each emission calls reloadData on the fragment.
        this$0.reloadData();
    }

    public ReloadObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
