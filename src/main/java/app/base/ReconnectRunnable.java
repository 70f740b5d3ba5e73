package app.base;

import app.ui.progress.LoadingDialog;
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
            LoadingDialog dialog = progressFragment.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                LoadingDialog currentDialog = progressFragment.progressDialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
            }
        } catch (Exception unused) {
        }
    }
}
