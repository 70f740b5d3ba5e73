/*
 * Opens the notification-history page. The pager jumps to page 7, and each
 * NotificationHistoryFragment found in the adapter starts GetNotificationCoroutine with arguments
 * 1 and 50 in its view model's scope. The page shown before is saved in pendingPage for the
 * restore-tab observer.
 */
package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;
import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment;

import app.ui.notifications.GetNotificationCoroutine;
import app.ui.notifications.NotificationHistoryViewModel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import app.util.AppUtils;


final public class DashboardNotificationHistoryPageObserver implements Observer<Boolean> {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Boolean value) {
        activity.getMViewPager().setCurrentItem(7, false);

        // Reload the first page of the notification history
        for (Fragment fragment : activity.getAdapter().fragments) {
            // The adapter is searched by type rather than by position, so a matching fragment is
            // reloaded wherever it sits.
            if (fragment instanceof NotificationHistoryFragment) {
                NotificationHistoryViewModel notificationViewModel = ((NotificationHistoryFragment) fragment).viewModel;
                AppUtils.launch(notificationViewModel.viewModelScope, null, null, new GetNotificationCoroutine(notificationViewModel, 1, 50, null), 3, null);
            }
        }

        // This runs before currentPage changes, so pendingPage holds the page shown before 7, not
        // 7 itself.
        activity.pendingPage = activity.currentPage;
        activity.currentPage = 7;
    }

    public DashboardNotificationHistoryPageObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
