package app.ui.listeners;

import android.view.View;

import app.event.Language;
import kotlin.jvm.functions.Function1;

public final class LanguageSwitchClickListener implements View.OnClickListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Anything but a checked English radio reports CHINESE, even when neither radio is
        // checked. G0 runs whether or not a callback is set.
        if (fragment.getEnglishRadio().isChecked()) {
            Function1 onLanguageSelected = fragment.onLanguageSelected;
            if (onLanguageSelected != null) {
                onLanguageSelected.f(Language.ENGLISH);
            }
        } else {
            Function1 onLanguageSelected = fragment.onLanguageSelected;
            if (onLanguageSelected != null) {
                onLanguageSelected.f(Language.CHINESE);
            }
        }
        fragment.G0(false, false);
    }

    public LanguageSwitchClickListener(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
