package app.changepassword;

import android.view.View;

import app.home.listeners.SettingsViewModel;

import com.torderix.hk_android.ui.change_password.ChangePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a dashboard button; every click calls badgeCount.k(1) on the view model given
 * at construction.
 */
public final class DashboardButtonClickListener implements View.OnClickListener {
    public final SettingsViewModel dashboardViewModel;

    @Override
    public final void onClick(View view) {
        SettingsViewModel dashboardViewModel = this.dashboardViewModel;
        int i = ChangePasswordFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(dashboardViewModel, "$dashBoardViewModel");
        dashboardViewModel.badgeCount.k(1);
    }

    public DashboardButtonClickListener(SettingsViewModel dashboardViewModel) {
        this.dashboardViewModel = dashboardViewModel;
    }
}
