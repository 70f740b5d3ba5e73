package com.torderix.hk_android.ui.about_us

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
class AboutUsFragmentTest {

    @Test
    fun showsItsPageWithTheGivenUrl() {
        activeUser("85290000801")
        withDashboard { activity ->
            activity.settings().aboutUsLayout.performClick()
            assertEquals(10, activity.mViewPager.currentItem)
            val aboutUs = activity.page<AboutUsFragment>(10)
            assertEquals("關於我們", aboutUs.mTvTitle.text)
            assertEquals(activity.adapter.fragments[10].requireArguments().getString("URL"), shadowOf(aboutUs.mWebview).lastLoadedUrl)
        }
    }
}
