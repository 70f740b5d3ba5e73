/*
 * Observer that, whenever the observed value changes, calls dismissProgressDelayed on the
 * notification history fragment; the value itself is never read.
 */
package app.ui.notifications;

import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment;

import androidx.lifecycle.Observer;


public final class NotificationErrorObserver implements Observer {
    public final NotificationHistoryFragment fragment;

    @Override
    public final void onChanged(Object value) {
        fragment.dismissProgressDelayed();
    }

    public NotificationErrorObserver(NotificationHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
