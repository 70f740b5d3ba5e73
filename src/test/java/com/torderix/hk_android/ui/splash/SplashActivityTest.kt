/*
 * Robolectric tests of the splash screen's routing. store() registers an account through the API
 * client and saves its phone, password and country code in UserPrefs, as an earlier login would.
 * nextScreen() launches SplashActivity and returns the class name of the first activity it starts.
 * Calls within one test build on the users and prefs left by earlier ones, and start() resets
 * StandIn at the top of each test.
 */
package com.torderix.hk_android.ui.splash

import app.event.AppSettings
import app.model.PaymentDateRequest
import app.model.RegisterRequest
import app.network.ApiClient
import app.prefs.UserPrefs
import app.support.StandIn
import com.torderix.hk_android.ui.home.DashboardActivity
import com.torderix.hk_android.ui.login.LoginActivity
import com.torderix.hk_android.ui.paypal.PaymentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun start() {
        StandIn.reset()
    }

    private fun store(phone: String, password: String, agentId: String = "") {
        // The server user name is the number with +852, while the prefs keep the bare number and
        // the code apart.
        runBlocking { ApiClient.apiService.register(RegisterRequest(userName = "+852$phone", password = password, phone = phone, agentId = agentId)) }
        UserPrefs.setPhoneNumber(phone)
        UserPrefs.setPassword(password)
        UserPrefs.setCountryCode("+852")
    }

    /** The screen the splash opens. */
    private fun nextScreen(): String {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash starts its next screen only after its checks answer, so this waits for the
        // recorded intent.
        StandIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun autoLoginOpensTheScreenForTheStoredUser() {
        start()
        // the manifest's launcher; on a first start, with nothing stored, it leads to the login screen
        val app = RuntimeEnvironment.getApplication()
        assertEquals(SplashActivity::class.java.name, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        assertEquals(LoginActivity::class.java.name, nextScreen())
        // The first launch must leave AppSettings.messages filled, even though it ends at the
        // login screen.
        assertFalse(AppSettings.messages.isEmpty())

        store("91120001", "pw1")
        // A stored user with no paid days is sent to the payment screen.
        assertEquals(PaymentActivity::class.java.name, nextScreen())
        assertEquals("91120001", UserPrefs.getUser().phoneNumber)

        // Paying 30 days through the API makes the same user active, so the next launch opens the
        // dashboard.
        runBlocking { ApiClient.apiService.updatePaymentDate(PaymentDateRequest(30, "+85291120001")) }
        assertEquals(DashboardActivity::class.java.name, nextScreen())
    }

    @Test
    fun wrongPasswordAndAgentsThatTakeNoPaymentLeadToTheLoginScreen() {
        start()
        store("91120002", "pw2")
        // Changing only the stored password makes the automatic login fail for an account that
        // exists.
        UserPrefs.setPassword("wrong")
        assertEquals(LoginActivity::class.java.name, nextScreen())
        assertEquals("Login fail!", ShadowToast.getTextOfLatestToast())

        // A user of agent 101 reaches the payment screen, like a user with no agent.
        store("91120003", "pw3", agentId = "101")
        assertEquals(PaymentActivity::class.java.name, nextScreen())

        // A user of agent 102 is refused at login, with the toast below.
        store("91120004", "pw4", agentId = "102")
        assertEquals(LoginActivity::class.java.name, nextScreen())
        assertEquals("You can't login to HK Horse Master. Call the agent !", ShadowToast.getTextOfLatestToast())
    }
}
