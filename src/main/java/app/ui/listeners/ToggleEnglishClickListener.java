/*
 * Each click flips the language dialog's English radio, so a click on a checked radio unchecks it.
 */
package app.ui.listeners;

import android.view.View;

public final class ToggleEnglishClickListener implements View.OnClickListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.getMRadioEnglish().setChecked(!fragment.getMRadioEnglish().isChecked());
    }

    public ToggleEnglishClickListener(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
