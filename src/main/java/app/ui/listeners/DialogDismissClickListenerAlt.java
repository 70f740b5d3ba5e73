package app.ui.listeners;

import android.view.View;

public final class DialogDismissClickListenerAlt implements View.OnClickListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Calls G0 only. Unlike LanguageSwitchClickListener, onLanguageSelected is never invoked.
        fragment.G0(false, false);
    }

    public DialogDismissClickListenerAlt(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
