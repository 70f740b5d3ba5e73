/*
 * Turns a settings click into a request to open About Us by setting true on the dashboard view
 * model's openAboutUs.
 */
package app.ui.settings;

import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import app.home.listeners.DashBoardViewModel;

/**
 * On click, sets the view model's openAboutUs to true. It never sets false.
 */
public final class OpenAboutUsClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        // The view model is fetched on each click, not held, so the fragment's current one is
        // used.
        DashBoardViewModel dashBoardViewModel = settingsFragment.getDashBoardViewModel();
        dashBoardViewModel.openAboutUs.setValue(Boolean.TRUE);
    }

    public OpenAboutUsClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
