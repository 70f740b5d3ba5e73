/*
 * One Robolectric test: with an active user on the dashboard, tapping the settings page's
 * visit-website row moves the pager to page 9, and that page's web view loads the site with the
 * user's language as the lang query value.
 */
package com.torderix.hk_android.ui.visit_website

import com.torderix.hk_android.ui.home.Dashboards.activeUser
import com.torderix.hk_android.ui.home.Dashboards.page
import com.torderix.hk_android.ui.home.Dashboards.settings
import com.torderix.hk_android.ui.home.Dashboards.withDashboard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VisitWebsiteFragmentTest {

    @Test
    fun showsTheSiteInTheUsersLanguage() {
        activeUser("85290000701")
        withDashboard { activity ->
            activity.settings().visitWebsiteLayout.performClick()
            assertEquals(9, activity.mViewPager.currentItem)
            assertEquals("http://website.example/?lang=2", shadowOf(activity.page<VisitWebsiteFragment>(9).mWebview).lastLoadedUrl)
        }
    }
}
