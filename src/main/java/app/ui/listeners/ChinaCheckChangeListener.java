/*
 * When the China radio becomes checked, this unchecks the English radio of the same language
 * dialog. Unchecking China leaves English as it is.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

public final class ChinaCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.getMRadioEnglish().setChecked(false);
        }
    }

    public ChinaCheckChangeListener(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
