/*
 * Checks the About-us page. Reached from settings, it is pager page 10 and shows its texts in
 * Chinese first. Back returns to settings, page 4. After switching to English, the same fragment
 * shows English texts.
 */
package com.torderix.hk_android.ui.about_us

import com.torderix.hk_android.ui.home.Dashboards.activeUser
import com.torderix.hk_android.ui.home.Dashboards.page
import com.torderix.hk_android.ui.home.Dashboards.pickEnglish
import com.torderix.hk_android.ui.home.Dashboards.settings
import com.torderix.hk_android.ui.home.Dashboards.withDashboard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutUsFragmentTest {

    /**
     * Same order as the expected lists: title, app name, version, email, WhatsApp.
     */
    private fun AboutUsFragment.texts() =
        listOf(mTvTitle, mTvAppName, mTvVersion, mTvEmail, mTvWhatsapp).map { it.text.toString() }

    @Test
    fun showsTheAppAndItsSupportContactsInTheUsersLanguage() {
        activeUser("85290000801")
        withDashboard { activity ->
            val settings = activity.settings()
            settings.aboutUsLayout.performClick()
            assertEquals(10, activity.mViewPager.currentItem)
            val aboutUs = activity.page<AboutUsFragment>(10)
            assertEquals(listOf("關於我們", "香港賽馬大師", "Version: 3.1", "電郵: support@mail.example", "WhatsApp: +85255500000"), aboutUs.texts())
            activity.onBackPressed()
            assertEquals(4, activity.mViewPager.currentItem)

            settings.pickEnglish()
            settings.aboutUsLayout.performClick()
            // The aboutUs instance captured earlier is reused, so its texts were refreshed in
            // place after the language change.
            assertEquals(listOf("About us", "HK Horse Master", "Version: 3.1", "Email: support@mail.example", "WhatsApp: +85255500000"), aboutUs.texts())
        }
    }
}
