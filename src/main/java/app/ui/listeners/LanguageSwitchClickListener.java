package app.ui.listeners;

import android.view.View;

import app.event.Language;
import kotlin.jvm.functions.Function1;

public final class LanguageSwitchClickListener implements View.OnClickListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Anything but a checked English radio reports CHINESE, even when neither radio is
        // checked. The dialog closes whether or not a callback is set.
        if (fragment.getMRadioEnglish().isChecked()) {
            Function1 onLanguageSelected = fragment.onLanguageSelected;
            if (onLanguageSelected != null) {
                onLanguageSelected.invoke(Language.ENGLISH);
            }
        } else {
            Function1 onLanguageSelected = fragment.onLanguageSelected;
            if (onLanguageSelected != null) {
                onLanguageSelected.invoke(Language.CHINESE);
            }
        }
        fragment.dismiss();
    }

    public LanguageSwitchClickListener(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
