package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardNineTabObserver implements Observer {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Object value) {
        final DashboardActivity activity = this.activity;
        Boolean isApproved = (Boolean) value;
        // Example: jumping here from page 2 stores 2 in pendingPage for the restore observer.
        activity.getMViewPager().setCurrentItem(9, false);

        activity.pendingPage = activity.currentPage;
        activity.currentPage = 9;
    }

    public DashboardNineTabObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
