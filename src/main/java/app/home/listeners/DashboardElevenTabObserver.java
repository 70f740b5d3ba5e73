package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardElevenTabObserver implements Observer {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Object value) {
        final DashboardActivity activity = this.activity;
        Boolean isApproved = (Boolean) value;
        activity.getMViewPager().setCurrentItem(11, false);

        activity.pendingPage = activity.currentPage;
        activity.currentPage = 11;
    }

    public DashboardElevenTabObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
