package com.torderix.hk_android.ui.change_password

import app.model.LoginReq
import app.network.ApiClient
import app.prefs.UserPrefs
import app.support.StandIn
import com.torderix.hk_android.ui.home.Dashboards.activeUser
import com.torderix.hk_android.ui.home.Dashboards.page
import com.torderix.hk_android.ui.home.Dashboards.settings
import com.torderix.hk_android.ui.home.Dashboards.withDashboard
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangePasswordFragmentTest {

    @Test
    fun changesTheSavedPasswordAndRefusesAWrongOne() {
        activeUser("85290000601", password = "111111")
        withDashboard { activity ->
            activity.settings().changePasswordLayout.performClick()
            val page = activity.page<ChangePasswordFragment>(8)
            // Remove deletes the last digit: 2, 4, 6, 8, 9, then remove, then 0 leaves 24680.
            for (key in listOf(page.tvNumber2, page.tvNumber4, page.tvNumber6, page.tvNumber8, page.tvNumber9, page.btnRemove, page.tvNumber0)) {
                key.performClick()
            }
            assertEquals("24680", page.tvPassword.text)
            page.btnOk.performClick()
            StandIn.waitUntil { ShadowToast.getTextOfLatestToast() == "Change password success!" }
            val login = runBlocking { ApiClient.apiService.login(LoginReq(app = "HKHorse", username = "85290000601", password = "24680")) }
            assertEquals(1, login.statusCode)

            // the saved (old) password no longer matches
            UserPrefs.setPassword("111111")
            // OK now sends 111111 as the old password while the server holds 24680, so the change
            // is refused.
            page.btnOk.performClick()
            StandIn.waitUntil { ShadowToast.getTextOfLatestToast() == "Check your password!" }
        }
    }
}
