package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class LiveUrlObserver implements Observer {
    public final TalbeDexFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        int i = TalbeDexFragment.REQUEST_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The emitted value is not read. With an empty race id on selectedLive, no header check is
        // made.
        if (this$0.selectedLive.getRaceId().length() > 0) {
            TalbeDexViewModel talbeDexViewModel = this$0.talbeDexViewModel;
            if (talbeDexViewModel != null) {
                talbeDexViewModel.checkHeader(this$0.selectedLive.getRaceId());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("talbeDexViewModel");
            throw null;
        }
    }

    public LiveUrlObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
