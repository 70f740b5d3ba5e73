package app.ui.notifications;

import android.view.View;

import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment;

import app.home.listeners.DashBoardViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * On click, passes 1 to the shared view model's badgeCount, the same call the horse settings click
 * makes.
 */
public final class NotificationHistoryBackClickListener implements View.OnClickListener {
    public final NotificationHistoryFragment fragment;

    @Override
    public final void onClick(View view) {
        NotificationHistoryFragment notificationHistoryFragment = this.fragment;
        int initialValue = NotificationHistoryFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(notificationHistoryFragment, "this$0");
        DashBoardViewModel settingsViewModel = notificationHistoryFragment.mDashBoardViewModel;
        // A null view model means the fragment never initialised it. The call below always throws,
        // so the following throw is never reached.
        if (settingsViewModel != null) {
            settingsViewModel.badgeCount.setValue(1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDashBoardViewModel");
            throw null;
        }
    }

    public NotificationHistoryBackClickListener(NotificationHistoryFragment notificationHistoryFragment) {
        this.fragment = notificationHistoryFragment;
    }
}
