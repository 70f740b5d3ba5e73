package app.event;

import android.app.AlertDialog;
import android.view.View;

import j.k.a.a;

public final class DismissClickListener implements View.OnClickListener {
    public final a callback;

    public DismissClickListener(a callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Same order as CancelClickListener: optional callback first, then dismiss the shared
        // dialog if present.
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
