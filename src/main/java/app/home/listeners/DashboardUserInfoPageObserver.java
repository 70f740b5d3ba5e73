/*
 * Each emission shows dashboard page 5 without animation, after saving the page shown before in
 * pendingPage so the restore-tab observer can go back to it.
 */
package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardUserInfoPageObserver implements Observer<Boolean> {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Boolean value) {
        activity.getMViewPager().setCurrentItem(5, false);

        activity.pendingPage = activity.currentPage;
        activity.currentPage = 5;
    }

    public DashboardUserInfoPageObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
