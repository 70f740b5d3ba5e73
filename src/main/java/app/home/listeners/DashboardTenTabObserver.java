package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardTenTabObserver implements Observer {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Object value) {
        final DashboardActivity activity = this.activity;
        // The value must be a Boolean; otherwise the cast throws before the page or pendingPage
        // changes.
        Boolean isApproved = (Boolean) value;
        activity.getMViewPager().setCurrentItem(10, false);

        activity.pendingPage = activity.currentPage;
        activity.currentPage = 10;
    }

    public DashboardTenTabObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
