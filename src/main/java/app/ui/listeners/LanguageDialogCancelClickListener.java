package app.ui.listeners;

import android.view.View;

public final class DialogDismissClickListenerAlt implements View.OnClickListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Calls G0 only. Unlike LanguageSwitchClickListener, onLanguageSelected is never invoked.
        fragment.dismiss();
    }

    public DialogDismissClickListenerAlt(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
