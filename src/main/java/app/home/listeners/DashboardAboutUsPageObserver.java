/*
 * Moves the dashboard pager to page 10 without animation and saves the page shown before in
 * pendingPage, so the restore-tab observer can return to it.
 */
package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardAboutUsPageObserver implements Observer<Boolean> {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Boolean value) {
        activity.getMViewPager().setCurrentItem(10, false);

        activity.pendingPage = activity.currentPage;
        activity.currentPage = 10;
    }

    public DashboardAboutUsPageObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
