package app.ui.listeners;

import android.view.View;

public final class LanguageDialogCancelClickListener implements View.OnClickListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Only closes the dialog. Unlike LanguageSwitchClickListener, onLanguageSelected is never invoked.
        fragment.dismiss();
    }

    public LanguageDialogCancelClickListener(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
