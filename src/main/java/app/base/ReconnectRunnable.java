package app.base;

import com.kaopiz.kprogresshud.KProgressHUD;
import kotlin.jvm.internal.Intrinsics;

public final class ReconnectRunnable implements Runnable {
    public final ProgressFragment service;

    public ReconnectRunnable(ProgressFragment progressFragment) {
        this.service = progressFragment;
    }

    @Override
    public final void run() {
        ProgressFragment progressFragment = this.service;
        int defaultValue = ProgressFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(progressFragment, "this$0");
        // Dismisses only a showing progress dialog; null on either read of the field skips
        // dismissal, and any exception from dismiss is swallowed.
        try {
            KProgressHUD dialog = progressFragment.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                KProgressHUD currentDialog = progressFragment.progressDialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
            }
        } catch (Exception unused) {
        }
    }
}
