/*
 * Dismisses the progress HUD held in a ProgressFragment's progressDialog, but only when one exists
 * and is showing, as a Runnable any caller can run.
 */
package app.base;

import com.kaopiz.kprogresshud.KProgressHUD;

public final class DismissProgressRunnable implements Runnable {
    public final ProgressFragment fragment;

    public DismissProgressRunnable(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Any exception thrown while checking or dismissing is swallowed, so running this never
        // fails.
        try {
            KProgressHUD dialog = fragment.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                KProgressHUD currentDialog = fragment.progressDialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
            }
        } catch (Exception unused) {
        }
    }
}
