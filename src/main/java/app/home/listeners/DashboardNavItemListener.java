/*
 * Maps bottom-navigation selections to pager pages. Each handled item stops video and picks a
 * default page. It uses page 1 instead (page 0 for the video item) when the adapter's RTL-adjusted
 * value for item 0 equals a number specific to that item. It then moves the pager without
 * animation and records the page in currentPage. An unhandled item ID returns false, which tells
 * the navigation view not to show it as selected.
 */
package app.home.listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torderix.hk_android.ui.home.DashboardActivity;
import com.torderix.hkandroid.R;

final public class DashboardNavItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final DashboardActivity activity;

    @Override
    final public boolean onNavigationItemSelected(MenuItem menuItem) {
        int page;
        switch (menuItem.getItemId()) {
            case R.id.navigation_horse_master: {

                // Every handled item stops video before the page changes, so leaving the video tab
                // by any route halts playback.
                activity.stopVideo();
                page = 0;
                // Example: horse master defaults to page 0, and if getRTLAdjustedItem(0, navView)
                // returns 0, it shows page 1 instead.
                if (activity.getAdapter().getRTLAdjustedItem(0, activity.getNavView()) == 0) {
                    page = 1;
                }
                activity.getMViewPager().setCurrentItem(page, false);
                // Only currentPage is updated here, not pendingPage, so switching tabs leaves the
                // restore target set by the page observers unchanged.
                activity.currentPage = page;

                return true;

            }
            case R.id.navigation_calender: {

                activity.stopVideo();
                page = 2;
                // Calendar defaults to page 2 and becomes page 1 when the adjusted value is 4.
                if (activity.getAdapter().getRTLAdjustedItem(0, activity.getNavView()) == 4) {
                    page = 1;
                }

                activity.getMViewPager().setCurrentItem(page, false);
                activity.currentPage = page;

                return true;

            }
            case R.id.navigation_chat: {

                activity.stopVideo();
                page = 3;
                if (activity.getAdapter().getRTLAdjustedItem(0, activity.getNavView()) == 5) {
                    page = 1;
                }

                activity.getMViewPager().setCurrentItem(page, false);
                activity.currentPage = page;

                return true;

            }
            case R.id.navigation_video: {

                activity.stopVideo();
                page = 1;
                // Video is the only case that falls back to page 0, and it does so when the
                // adjusted value is 1.
                if (activity.getAdapter().getRTLAdjustedItem(0, activity.getNavView()) == 1) {
                    page = 0;
                }
                activity.getMViewPager().setCurrentItem(page, false);
                activity.currentPage = page;

                return true;

            }

            case R.id.navigation_settings: {
                activity.stopVideo();
                page = 4;
                // Example: settings shows page 4 unless the adjusted value is 3, in which case it
                // shows page 1.
                if (activity.getAdapter().getRTLAdjustedItem(0, activity.getNavView()) == 3) {
                    page = 1;
                }

                activity.getMViewPager().setCurrentItem(page, false);
                activity.currentPage = page;

                return true;
            }


            case R.id.navigation_manager: {
                activity.stopVideo();
                page = 5;
                // Example: manager shows page 5 unless the adjusted value is 2, in which case it
                // shows page 1.
                if (activity.getAdapter().getRTLAdjustedItem(0, activity.getNavView()) == 2) {
                    page = 1;
                }

                activity.getMViewPager().setCurrentItem(page, false);
                activity.currentPage = page;

                return true;
            }
        }

        // Any other menu ID leaves the pager and currentPage untouched.
        return false;
    }

    public DashboardNavItemListener(DashboardActivity activity) {
        this.activity = activity;
    }
}
