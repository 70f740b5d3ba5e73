package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import androidx.lifecycle.Observer;

final public class DashboardSixTabObserver implements Observer {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Object value) {
        final DashboardActivity activity = this.activity;
        Boolean isApproved = (Boolean) value;
        // Saves the prior page in pendingPage before setting currentPage to 6, so restore can
        // return.
        activity.getMViewPager().setCurrentItem(6, false);

        activity.pendingPage = activity.currentPage;
        activity.currentPage = 6;
    }

    public DashboardSixTabObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
