/*
 * Switches the dashboard pager to page 11 without animation and saves the prior page for
 * returning.
 */
package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardPaypalPageObserver implements Observer<Boolean> {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Boolean value) {
        activity.getMViewPager().setCurrentItem(11, false);

        // Example: from page 3, pendingPage becomes 3 and currentPage becomes 11.
        activity.pendingPage = activity.currentPage;
        activity.currentPage = 11;
    }

    public DashboardPaypalPageObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
