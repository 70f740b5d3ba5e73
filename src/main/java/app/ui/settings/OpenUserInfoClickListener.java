/*
 * Turns a settings click into a request to open user info by setting true on the dashboard view
 * model's openUserInfo.
 */
package app.ui.settings;

import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import app.home.listeners.DashBoardViewModel;

/**
 * On click, sets the view model's openUserInfo to true.
 */
public final class OpenUserInfoClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        // The view model is obtained per click, so the listener keeps only the fragment reference.
        DashBoardViewModel dashBoardViewModel = settingsFragment.getDashBoardViewModel();
        dashBoardViewModel.openUserInfo.setValue(Boolean.TRUE);
    }

    public OpenUserInfoClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
