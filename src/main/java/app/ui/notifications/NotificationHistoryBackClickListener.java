package app.ui.notifications;

import android.view.View;

import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment;

import app.home.listeners.DashBoardViewModel;


/**
 * On click, passes 1 to the shared view model's backToPreviousPage, the same call the horse settings click
 * makes.
 */
public final class NotificationHistoryBackClickListener implements View.OnClickListener {
    public final NotificationHistoryFragment fragment;

    @Override
    public final void onClick(View view) {
        DashBoardViewModel dashBoardViewModel = fragment.getMDashBoardViewModel();
        dashBoardViewModel.backToPreviousPage.setValue(1);
    }

    public NotificationHistoryBackClickListener(NotificationHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
