package app.base;

import com.kaopiz.kprogresshud.KProgressHUD;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyRunnable implements Runnable {
    public final KProgressHUD target;

    public ApplyRunnable(KProgressHUD target) {
        this.target = target;
    }

    @Override
    public final void run() {
        KProgressHUD dialog = this.target;
        int defaultValue = BaseFragment.DEFAULT_VALUE;
        // Throws if constructed with a null dialog; otherwise simply dismisses it.
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        dialog.dismiss();
    }
}
