package app.event;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {
    public final Function0 callback;

    public DismissClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Same order as CancelClickListener: optional callback first, then dismiss the shared
        // dialog if present.
        if (callback != null) {
            callback.invoke();
        }
        AlertDialog alertDialog = ExtensionsKt.getErrorDialog();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
