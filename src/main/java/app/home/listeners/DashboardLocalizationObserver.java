/*
 * Applies translated text again after a language change. Each bottom-navigation title is reloaded
 * from string resources, and then every ProgressFragment held by the pager adapter sets up its
 * views again. The emitted Boolean is ignored, so any emission triggers the refresh.
 */
package app.home.listeners;

import com.torderix.hk_android.ui.home.DashboardActivity;
import com.torderix.hkandroid.R;

import app.base.ProgressFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

final public class DashboardLocalizationObserver implements Observer<Boolean> {
    public final DashboardActivity activity;

    @Override
    final public void onChanged(Boolean value) {
        // getString resolves against the activity's current resources, so the titles follow the
        // locale that is active at this moment.
        activity.getNavView().getMenu().findItem(R.id.navigation_horse_master).setTitle(activity.getString(R.string.title_horse_master));
        activity.getNavView().getMenu().findItem(R.id.navigation_calender).setTitle(activity.getString(R.string.title_calender));
        activity.getNavView().getMenu().findItem(R.id.navigation_chat).setTitle(activity.getString(R.string.title_chat));
        activity.getNavView().getMenu().findItem(R.id.navigation_video).setTitle(activity.getString(R.string.title_video));
        activity.getNavView().getMenu().findItem(R.id.navigation_settings).setTitle(activity.getString(R.string.title_settings));

        // Only ProgressFragment instances are refreshed, and fragments of any other type in the
        // adapter are skipped.
        for (Fragment fragment : activity.getAdapter().fragments) {
            if (fragment instanceof ProgressFragment) {
                ((ProgressFragment) fragment).setupViews();
            }
        }
    }

    public DashboardLocalizationObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
