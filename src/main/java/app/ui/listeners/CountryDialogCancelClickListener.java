package app.ui.listeners;

import android.view.View;

public final class CountryDialogCancelClickListener implements View.OnClickListener {
    public final CountryDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Only closes the dialog. Unlike CountryDialogOkClickListener, no selection callback runs.
        fragment.dismiss();
    }

    public CountryDialogCancelClickListener(CountryDialogFragment fragment) {
        this.fragment = fragment;
    }
}
