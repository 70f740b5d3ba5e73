/*
 * Each click flips the language dialog's China radio, so a click on a checked radio unchecks it.
 */
package app.ui.listeners;

import android.view.View;

public final class ToggleChinaClickListener implements View.OnClickListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.getMRadioChina().setChecked(!fragment.getMRadioChina().isChecked());
    }

    public ToggleChinaClickListener(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
