/*
 * Click listener that first runs the optional callback, then dismisses the shared error dialog
 * from ExtensionsKt if one exists. A null callback only skips the first step.
 */
package app.event;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CancelClickListener implements View.OnClickListener {
    public final Function0 callback;

    public CancelClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.invoke();
        }
        AlertDialog alertDialog = ExtensionsKt.getErrorDialog();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
