/*
 * Turns a settings click into a request to open the change-password screen by setting true on the
 * dashboard view model's openChangePassword.
 */
package app.ui.settings;

import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import app.home.listeners.DashBoardViewModel;

/**
 * On click, sets the view model's openChangePassword to true. It never sets false.
 */
public final class OpenChangePasswordClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        // The view model is fetched anew on each click, so whatever the fragment returns at that
        // moment is used.
        DashBoardViewModel dashBoardViewModel = settingsFragment.getDashBoardViewModel();
        dashBoardViewModel.openChangePassword.setValue(Boolean.TRUE);
    }

    public OpenChangePasswordClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
