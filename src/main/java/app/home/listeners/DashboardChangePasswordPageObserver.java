package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardChangePasswordPageObserver implements Observer<Boolean> {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Boolean value) {
        // Two jumps before a restore leave pendingPage at the middle page, so the first page is
        // lost.
        activity.getMViewPager().setCurrentItem(8, false);

        // Order matters: pendingPage must copy currentPage before currentPage is set, or restore
        // would return to 8.
        activity.pendingPage = activity.currentPage;
        activity.currentPage = 8;
    }

    public DashboardChangePasswordPageObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
