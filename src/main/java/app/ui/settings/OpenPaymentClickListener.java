/*
 * Turns a settings click into a payment request by setting true on the dashboard view model's
 * openPaypal, whatever the class name suggests.
 */
package app.ui.settings;

import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import app.home.listeners.DashBoardViewModel;

/**
 * On click, sets the view model's openPaypal to true. It never sets false.
 */
public final class OpenPaymentClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        // The view model is fetched on each click rather than kept, so the fragment's current one
        // is used.
        DashBoardViewModel dashBoardViewModel = settingsFragment.getDashBoardViewModel();
        dashBoardViewModel.openPaypal.setValue(Boolean.TRUE);
    }

    public OpenPaymentClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
