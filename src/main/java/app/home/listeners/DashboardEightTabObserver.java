package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardEightTabObserver implements Observer {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Object value) {
        final DashboardActivity activity = this.activity;
        Boolean isApproved = (Boolean) value;
        // Two jumps before a restore leave pendingPage at the middle page, so the first page is
        // lost.
        activity.getMViewPager().setCurrentItem(8, false);

        // Order matters: pendingPage must copy currentPage before currentPage is set, or restore
        // would return to 11.
        activity.pendingPage = activity.currentPage;
        activity.currentPage = 8;
    }

    public DashboardEightTabObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
