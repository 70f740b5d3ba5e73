/*
 * Checks the user info page opened from the settings card. Member-since and last-login show today
 * for a user signed in just now, and the other fields show values built from the phone id. A new
 * display name entered in ChangeUserNameFragment must reach both the page and the stored user. The
 * name dialog is a child fragment, so the main looper is idled before it is looked up.
 */
package com.torderix.hk_android.ui.home.user

import android.os.Looper
import app.changeusername.ChangeUserNameFragment
import app.prefs.UserPrefs
import app.support.StandIn
import com.torderix.hk_android.ui.home.Dashboards.activeUser
import com.torderix.hk_android.ui.home.Dashboards.page
import com.torderix.hk_android.ui.home.Dashboards.settings
import com.torderix.hk_android.ui.home.Dashboards.withDashboard
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserInforFragmentTest {

    @Test
    fun showsTheProfileAndANewDisplayName() {
        activeUser("85290000301")
        withDashboard { activity ->
            activity.settings().userInfoCard.performClick()
            val profile = activity.page<UserInforFragment>(5)
            // Dates use dd/MM/yyyy and the device clock. Last login is that date followed by a
            // space and the time.
            val today = SimpleDateFormat("dd/MM/yyyy").format(Date())
            assertEquals(today, profile.mTvMemberSince.text)
            assertTrue(profile.mTvLastLogin.text.startsWith("$today "))
            // The due-date field shows the day count, 30 for a fresh user.
            assertEquals("30", profile.mTvDueDate.text)
            assertEquals("85290000301", profile.mTvPhone.text)
            assertEquals("85290000301@mail.example", profile.mTvEmail.text)
            assertEquals("85290000301", profile.mTvFullName.text)
            assertEquals("85290000301", profile.mTvUserName.text)

            // a new display name, then a new login shows it
            profile.mTvChangeUserName.performClick()
            // Idling lets the dialog's fragment transaction commit; single() fails unless exactly
            // one child fragment is present.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = profile.childFragmentManager.fragments.single() as ChangeUserNameFragment
            dialog.edtUsername.setText("Chan Tai Man")
            dialog.mBtnSubmit.performClick()
            // The rename goes through an asynchronous call, so the test polls for the new text
            // before checking UserPrefs.
            StandIn.waitUntil { profile.mTvFullName.text == "Chan Tai Man" }
            assertEquals("Chan Tai Man", UserPrefs.getUser().fullName)

            profile.mImageBack.performClick()
            assertEquals(4, activity.mViewPager.currentItem)
        }
    }
}
