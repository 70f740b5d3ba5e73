package app.ui.listeners;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final CountryDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Calls G0 only. Unlike DialogCancelClickListener, no selection callback runs.
        fragment.dismiss();
    }

    public DialogDismissClickListener(CountryDialogFragment fragment) {
        this.fragment = fragment;
    }
}
