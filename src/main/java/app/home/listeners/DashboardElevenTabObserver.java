package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;

import g.o.s;

final public class DashboardElevenTabObserver implements s {
    public final DashboardActivity activity;

    @Override
    final public void a(Object value) {
        final DashboardActivity activity = this.activity;
        Boolean isApproved = (Boolean) value;
        activity.getViewPager().c(11, false);

        activity.pendingPage = activity.currentPage;
        activity.currentPage = 11;
    }

    public DashboardElevenTabObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
