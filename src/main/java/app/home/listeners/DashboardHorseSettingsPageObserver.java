/*
 * Each emission moves the dashboard pager to page 6 without animation. pendingPage keeps the page
 * shown before, and the restore-tab observer later brings that page back.
 */
package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardHorseSettingsPageObserver implements Observer<Boolean> {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Boolean value) {
        activity.getMViewPager().setCurrentItem(6, false);

        // This must run before currentPage is overwritten, or pendingPage would hold 6.
        activity.pendingPage = activity.currentPage;
        activity.currentPage = 6;
    }

    public DashboardHorseSettingsPageObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
