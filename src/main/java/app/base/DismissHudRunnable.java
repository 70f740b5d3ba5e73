/*
 * Closes the KProgressHUD passed in when run, so a Handler can dismiss it later.
 */
package app.base;

import com.kaopiz.kprogresshud.KProgressHUD;

public final class DismissHudRunnable implements Runnable {
    public final KProgressHUD dialog;

    public DismissHudRunnable(KProgressHUD dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
