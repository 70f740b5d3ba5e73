/*
 * Checks the forgot-password screen. A registered email gets the sent-password message, and the
 * old password stops working. A malformed email and an unknown one each get their own message.
 */
package com.torderix.hk_android.ui.forget_pass

import app.model.LoginReq
import app.model.RegisterRequest
import app.network.ApiClient
import app.support.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordActivityTest {

    /**
     * Builds a fresh activity on each call and resets the toasts, so the wait ends on this
     * attempt's toast and not an earlier one.
     */
    private fun reset(email: String): String? {
        val activity = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        ShadowToast.reset()
        activity.emailInput.setText(email)
        activity.resetButton.performClick()
        StandIn.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun resetsTheForgottenPasswordByEmail() {
        StandIn.reset()
        runBlocking { ApiClient.apiService.register(RegisterRequest(userName = "+85291140001", password = "pw1", phone = "91140001", email = "f1@mail.example")) }
        assertEquals("New password has send to your email! Please check your email", reset("f1@mail.example"))
        val login = runBlocking { ApiClient.apiService.login(LoginReq(username = "+85291140001", password = "pw1")) }
        assertNotEquals(1, login.statusCode)

        // f1@mail gets the enter-email prompt, unlike a well-formed but unknown address, which
        // gets not-found.
        assertEquals("Please enter your email!", reset("f1@mail"))
        assertEquals("Email not found", reset("nobody@mail.example"))
    }
}
