package app.base;

import app.ui.progress.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyRunnable implements Runnable {
    public final LoadingDialog target;

    public ApplyRunnable(LoadingDialog target) {
        this.target = target;
    }

    @Override
    public final void run() {
        LoadingDialog dialog = this.target;
        int defaultValue = BaseFragment.DEFAULT_VALUE;
        // Throws if constructed with a null dialog; otherwise simply dismisses it.
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        dialog.dismiss();
    }
}
