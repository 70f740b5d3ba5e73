/*
 * A single shared reselect listener that does nothing, so tapping the bottom-navigation item that
 * is already selected triggers no action here.
 */
package app.home.listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

final public class DashboardNoOpNavListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final DashboardNoOpNavListener INSTANCE = new DashboardNoOpNavListener();

    @Override
    final public void onNavigationItemReselected(MenuItem item) {
    }
}
