/*
 * On click, clears the stored session, starts LoginActivity, and finishes the activity that hosts
 * the settings fragment.
 */
package app.ui.settings;

import android.content.Intent;
import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;
import com.torderix.hk_android.ui.login.LoginActivity;

import app.prefs.UserPrefs;

public final class LogoutClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        UserPrefs.INSTANCE.clearSession();
        settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), LoginActivity.class));
        // Finishing the host activity removes it from the back stack, so pressing Back on the
        // login screen does not return here.
        settingsFragment.requireActivity().finish();
    }

    public LogoutClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
