/*
 * Keeps the language dialog's English and China radios exclusive from the English side.
 * ChinaCheckChangeListener does the mirror work.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

public final class EnglishCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking this button unchecks the China radio. An uncheck changes nothing.
        if (isChecked) {
            // The uncheck fires the China listener with false, which does nothing, so the pair
            // never loops.
            fragment.getMRadioChina().setChecked(false);
        }
    }

    public EnglishCheckChangeListener(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
