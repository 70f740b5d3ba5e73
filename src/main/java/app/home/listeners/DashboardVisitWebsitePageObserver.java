/*
 * Jumps the dashboard pager to page 9 without animation and marks it current after saving the page
 * left.
 */
package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardVisitWebsitePageObserver implements Observer<Boolean> {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Boolean value) {
        // Example: jumping here from page 2 stores 2 in pendingPage for the restore observer.
        activity.getMViewPager().setCurrentItem(9, false);

        // Must run before currentPage changes, or pendingPage would hold 9.
        activity.pendingPage = activity.currentPage;
        activity.currentPage = 9;
    }

    public DashboardVisitWebsitePageObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
