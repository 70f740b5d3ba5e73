package app.ui.notifications;

import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the notification history views on every change, whatever value is emitted.
 */
public final class NotificationRefreshObserver implements Observer {
    public final NotificationHistoryFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        NotificationHistoryFragment notificationHistoryFragment = this.fragment;
        int initialValue = NotificationHistoryFragment.INITIAL_VALUE;
        // Fails fast if the observer was built with a null fragment.
        Intrinsics.checkNotNullParameter(notificationHistoryFragment, "this$0");
        notificationHistoryFragment.setupViews();
    }

    public NotificationRefreshObserver(NotificationHistoryFragment notificationHistoryFragment) {
        this.fragment = notificationHistoryFragment;
    }
}
