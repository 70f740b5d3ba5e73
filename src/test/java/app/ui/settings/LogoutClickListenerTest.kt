package app.ui.settings

import android.os.Looper
import android.view.View
import app.model.LoginReq
import app.model.PaymentDateRequest
import app.model.RegisterRequest
import app.network.ApiClient
import app.prefs.UserPrefs
import app.support.StandIn
import com.torderix.hk_android.ui.home.DashboardActivity
import com.torderix.hk_android.ui.login.LoginActivity
import com.torderix.hkandroid.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogoutClickListenerTest {

    @Test
    fun logOutFromTheSettingsPage() {
        StandIn.reset()
        val user = runBlocking {
            ApiClient.apiService.register(RegisterRequest(userName = "+85291170001", password = "pw1", phone = "91170001"))
            // Made before login, so the returned user reflects it; a freshly registered user is
            // otherwise unpaid.
            ApiClient.apiService.updatePaymentDate(PaymentDateRequest(30, "+85291170001"))
            ApiClient.apiService.login(LoginReq(username = "+85291170001", password = "pw1"))
        }.response
        UserPrefs.setUser(user)
        UserPrefs.setPassword("pw1")
        UserPrefs.setLoggedIn(true)

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.findViewById<View>(R.id.navigation_settings).performClick()
        // Lets the tab switch finish and the settings page's views be created before llLogout is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        dashboard.findViewById<View>(R.id.llLogout).performClick()

        assertFalse(UserPrefs.prefs.contains("KEY_USER"))
        assertEquals("", UserPrefs.prefs.getString("PASS_WORD", ""))
        // nextStartedActivity removes the intent from the queue, so it can be checked only once.
        assertEquals(LoginActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        assertTrue(dashboard.isFinishing)
    }
}
