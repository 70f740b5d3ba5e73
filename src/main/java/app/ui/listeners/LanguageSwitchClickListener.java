package app.ui.listeners;

import android.view.View;

import app.event.Language;

public final class LanguageSwitchClickListener implements View.OnClickListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Anything but a checked English radio reports CHINESE, even when neither radio is
        // checked. G0 runs whether or not a callback is set.
        if (fragment.getEnglishRadio().isChecked()) {
            j.k.a.l_2 onLanguageSelected = fragment.onLanguageSelected;
            if (onLanguageSelected != null) {
                onLanguageSelected.f(Language.ENGLISH);
            }
        } else {
            j.k.a.l_2 onLanguageSelected = fragment.onLanguageSelected;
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
