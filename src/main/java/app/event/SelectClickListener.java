/*
 * Click listener that passes the current shared error dialog from ExtensionsKt to an optional
 * listener, which decides whether to dismiss it. A null listener makes the click do nothing.
 */
package app.event;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SelectClickListener implements View.OnClickListener {
    public final Function1 listener;

    public SelectClickListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.invoke(ExtensionsKt.getErrorDialog());
        }
    }
}
