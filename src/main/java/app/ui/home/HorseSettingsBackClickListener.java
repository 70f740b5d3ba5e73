/*
 * A click posts 1 to backToPreviousPage on the view model given at construction, and that
 * LiveData's observers act on it.
 */
package app.ui.home;

import android.view.View;

import app.home.listeners.DashBoardViewModel;


/**
 * Click handler that passes 1 to the shared view model's backToPreviousPage.
 */
public final class HorseSettingsBackClickListener implements View.OnClickListener {
    public final DashBoardViewModel dashBoardViewModel;

    @Override
    public final void onClick(View view) {
        // setValue needs the main thread, which click callbacks run on.
        dashBoardViewModel.backToPreviousPage.setValue(1);
    }

    public HorseSettingsBackClickListener(DashBoardViewModel dashBoardViewModel) {
        this.dashBoardViewModel = dashBoardViewModel;
    }
}
