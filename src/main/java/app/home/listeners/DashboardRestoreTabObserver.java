/*
 * Moves the pager back to the page that a page observer saved in pendingPage and marks it current
 * again. The emitted Integer itself is not used.
 */
package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardRestoreTabObserver implements Observer<Integer> {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Integer value) {
        activity.getMViewPager().setCurrentItem(activity.pendingPage, false);
        // pendingPage is not cleared, so repeated restores without a new page switch land on the
        // same page.
        activity.currentPage = activity.pendingPage;
    }

    public DashboardRestoreTabObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
