package app.ui.listeners;

import android.widget.CompoundButton;

public final class SecondCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LanguageDialogFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking this button unchecks the China radio. An uncheck changes nothing.
        if (isChecked) {
            fragment.getMRadioChina().setChecked(false);
        }
    }

    public SecondCheckChangeListener(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
