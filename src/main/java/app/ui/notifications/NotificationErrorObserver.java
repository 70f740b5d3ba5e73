package app.ui.notifications;

import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment;

import app.base.ProgressFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the fragment's progress indicator whenever the observed value changes, whatever the
 * value is.
 */
public final class NotificationErrorObserver implements Observer {
    public final NotificationHistoryFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // The fragment is used through its ProgressFragment type, which provides the delayed
        // dismissal.
        ProgressFragment progressFragment = this.fragment;
        int initialValue = NotificationHistoryFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(progressFragment, "this$0");
        progressFragment.dismissProgressDelayed();
    }

    public NotificationErrorObserver(NotificationHistoryFragment notificationHistoryFragment) {
        this.fragment = notificationHistoryFragment;
    }
}
