/*
 * On click, creates a LanguageDialogFragment with an empty argument bundle, sets a
 * LanguageSelectListener bound to the settings fragment as its selection callback, and shows it.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import app.ui.listeners.LanguageDialogFragment;

public final class ShowLanguageDialogClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        LanguageDialogFragment languageDialogFragment = new LanguageDialogFragment();
        languageDialogFragment.setArguments(new Bundle());
        // The callback is set before show, so it is already attached when the user picks a
        // language.
        languageDialogFragment.onLanguageSelected = new LanguageSelectListener(settingsFragment);
        // Using the child fragment manager ties the dialog to the settings fragment's lifecycle
        // rather than the activity's.
        languageDialogFragment.show(settingsFragment.getChildFragmentManager(), "");
    }

    public ShowLanguageDialogClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
