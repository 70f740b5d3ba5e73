package app.changepassword;

import android.view.View;

import app.home.listeners.DashBoardViewModel;


/**
 * Click handler for a dashboard button; every click calls backToPreviousPage.setValue(1) on the view model given
 * at construction.
 */
public final class BackClickListener implements View.OnClickListener {
    public final DashBoardViewModel dashboardViewModel;

    @Override
    public final void onClick(View view) {
        dashboardViewModel.backToPreviousPage.setValue(1);
    }

    public BackClickListener(DashBoardViewModel dashboardViewModel) {
        this.dashboardViewModel = dashboardViewModel;
    }
}
