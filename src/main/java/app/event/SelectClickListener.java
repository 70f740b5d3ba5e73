package app.event;

import android.view.View;

import j.k.a.l_2;

public final class SelectClickListener implements View.OnClickListener {
    public final l_2 listener;

    public SelectClickListener(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Hands the shared dialog, possibly null, to the listener without dismissing it.
        l_2 listener = this.listener;
        if (listener != null) {
            listener.f(PhoneLoginDialog.dialog);
        }
    }
}
