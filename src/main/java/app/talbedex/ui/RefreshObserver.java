package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Any emitted value, including null, triggers setupViews. The value itself is never read.
 */
public final class RefreshObserver implements Observer {
    public final TalbeDexFragment fragment;

    public RefreshObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object o) {

        TalbeDexFragment fragment = this.fragment;
        int i = TalbeDexFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setupViews();
    }
}
