/*
 * Observer that calls setupViews on the notification history fragment whenever the observed value
 * changes, so its views are rebuilt; the value itself is unused.
 */
package app.ui.notifications;

import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment;

import androidx.lifecycle.Observer;


public final class NotificationRefreshObserver implements Observer {
    public final NotificationHistoryFragment fragment;

    @Override
    public final void onChanged(Object value) {
        fragment.setupViews();
    }

    public NotificationRefreshObserver(NotificationHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
