/*
 * Checks the horse settings page, dashboard page 6, opened from the settings page. Turning the tip
 * switch off stores false under TIP in UserPrefs. A second dashboard for the same user must start
 * with that switch off and the racing day switch still on, and the back arrow must return the
 * pager to settings at index 4.
 */
package com.torderix.hk_android.ui.home.horse_settings

import app.prefs.UserPrefs
import com.torderix.hk_android.ui.home.Dashboards.activeUser
import com.torderix.hk_android.ui.home.Dashboards.page
import com.torderix.hk_android.ui.home.Dashboards.settings
import com.torderix.hk_android.ui.home.Dashboards.withDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorseSettingsFragmentTest {

    @Test
    fun switchesKeepTheirStateAndBackReturnsToSettings() {
        activeUser("85290000401")
        withDashboard { activity ->
            activity.settings().horseSettingsLayout.performClick()
            val horseSettings = activity.page<HorseSettingsFragment>(6)
            // A fresh user starts with both switches on.
            assertTrue(horseSettings.mSwitchRacingDay.isChecked && horseSettings.mSwitchTip.isChecked)
            horseSettings.mSwitchTip.performClick()
            horseSettings.mNavBack.performClick()
            assertEquals(4, activity.mViewPager.currentItem)
        }
        // This is read after the first dashboard is destroyed. The default true makes a missing
        // key fail the check.
        assertFalse(UserPrefs.prefs.getBoolean("TIP", true))
        // withDashboard does not call activeUser, so the stored user and prefs carry over into
        // this dashboard.
        withDashboard { activity ->
            val horseSettings = activity.page<HorseSettingsFragment>(6)
            assertFalse(horseSettings.mSwitchTip.isChecked)
            assertTrue(horseSettings.mSwitchRacingDay.isChecked)
        }
    }
}
