/*
 * Turns a settings click into a request to open the website by setting true on the dashboard view
 * model's openVisitWebsite.
 */
package app.ui.settings;

import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import app.home.listeners.DashBoardViewModel;

/**
 * On click, sets the view model's openVisitWebsite to true. It never sets false.
 */
public final class OpenVisitWebsiteClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        // The view model is read at click time, never cached, so the fragment's current instance
        // receives the flag.
        DashBoardViewModel dashBoardViewModel = settingsFragment.getDashBoardViewModel();
        dashBoardViewModel.openVisitWebsite.setValue(Boolean.TRUE);
    }

    public OpenVisitWebsiteClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
