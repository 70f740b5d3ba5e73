package app.event;

import android.app.AlertDialog;
import android.view.View;

import j.k.a.a;

public final class CancelClickListener implements View.OnClickListener {
    public final a callback;

    public CancelClickListener(a callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Runs the optional callback first, then dismisses the shared static dialog; either may be
        // null.
        a callback = this.callback;
        if (callback != null) {
            callback.a();
        }
        AlertDialog alertDialog = PhoneLoginDialog.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
