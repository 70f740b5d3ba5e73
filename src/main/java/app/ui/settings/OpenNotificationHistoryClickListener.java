/*
 * Turns a settings click into a request to open notification history by setting true on the
 * dashboard view model's openNotificationHistory.
 */
package app.ui.settings;

import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import app.home.listeners.DashBoardViewModel;

/**
 * On click, sets the view model's openNotificationHistory to true. It never sets false.
 */
public final class OpenNotificationHistoryClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        // The view model is looked up at click time, so this listener holds only the fragment,
        // never the model.
        DashBoardViewModel dashBoardViewModel = settingsFragment.getDashBoardViewModel();
        dashBoardViewModel.openNotificationHistory.setValue(Boolean.TRUE);
    }

    public OpenNotificationHistoryClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
