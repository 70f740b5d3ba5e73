/*
 * Robolectric tests of sign-up. form() fills the register screen and taps Register.
 * registersWithThePhoneCode follows the started ConfirmOTPActivity through a wrong code, the
 * two-minute resend countdown, a resend and the right code, then logs in through the API.
 * theFormStopsAtTheFirstProblem checks the toasts and the error dialog that end a bad form without
 * starting the OTP screen. No SMS is sent; the codes come from
 * PhoneAuthProvider.getLastSentCode().
 */
package com.torderix.hk_android.ui.register

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.event.errorDialog
import app.model.LoginReq
import app.network.ApiClient
import app.prefs.UserPrefs
import app.support.StandIn
import com.google.firebase.auth.PhoneAuthProvider
import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity
import com.torderix.hk_android.ui.login.LoginActivity
import com.torderix.hkandroid.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    private fun form(phone: String, email: String, agentRequired: Boolean = false, agentId: String = ""): RegisterActivity {
        // "DATA" tells the screen whether an agent id is required; only the second test sets it to
        // true.
        val intent = Intent().putExtra("DATA", agentRequired)
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        activity.mEdtPhone.setText(phone)
        activity.mEdtEmail.setText(email)
        activity.mEdtPass.setText("pw1")
        activity.mEdtAgentId.setText(agentId)
        activity.findViewById<TextView>(R.id.btnRegister).performClick()
        return activity
    }

    private fun ConfirmOTPActivity.confirm(code: String) {
        // Clearing toasts first makes the wait below end only on a toast from this confirmation.
        ShadowToast.reset()
        otpInput.setText(code)
        mBtnSendOTP.performClick()
        StandIn.waitUntil { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun registersWithThePhoneCode() {
        StandIn.reset()
        val form = form("91150001", "r1@mail.example")
        // The OTP screen starts only after the register checks answer, so the test waits for the
        // recorded intent.
        StandIn.waitUntil { shadowOf(form).peekNextStartedActivity() != null }
        // The recorded intent, extras included, starts the OTP screen as the app would.
        val otp = Robolectric.buildActivity(ConfirmOTPActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        // The countdown starts at two minutes and may already have ticked, so both 02:00 and 01:5x
        // pass.
        assertTrue(otp.mTvCountDownTimer.text.matches(Regex("02:00|01:5\\d")))
        assertFalse(otp.mTvResendOTP.isEnabled)
        assertFalse(otp.request.toString().contains("pw1"))

        val code = PhoneAuthProvider.getLastSentCode()
        // The sent code is a random six-digit number, so the wrong code is whichever of 000000 and
        // 111111 differs from it.
        otp.confirm(if (code == "000000") "111111" else "000000")
        assertEquals("The verification code entered was invalid!", ShadowToast.getTextOfLatestToast())

        // 121 s passes the two-minute countdown, after which resend is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertTrue(otp.mTvResendOTP.isEnabled)
        otp.mTvResendOTP.performClick()
        // Idling runs the resend's posted work; the countdown restarts and disables resend again.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(otp.mTvResendOTP.isEnabled)

        // After the resend, the latest code is the new one.
        otp.confirm(PhoneAuthProvider.getLastSentCode())
        assertEquals("Register Success!", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(otp).nextStartedActivity.component!!.className)
        // The prefs keep the local number, while the account's user name carries +852, as the
        // login below shows.
        assertEquals("91150001", UserPrefs.prefs.getString("PHONE_NUMBER", ""))
        val login = runBlocking { ApiClient.apiService.login(LoginReq(username = "+85291150001", password = "pw1")) }
        assertEquals(1, login.statusCode)
        assertEquals("r1@mail.example", login.response.email)
    }

    @Test
    fun theFormStopsAtTheFirstProblem() {
        StandIn.reset()
        form("", "r2@mail.example")
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast())
        // With an agent required and none given, the agent toast shows that the phone check passed
        // first.
        form("91150002", "r2@mail.example", agentRequired = true)
        assertEquals("Please enter Agent ID", ShadowToast.getTextOfLatestToast())

        // Registering this email directly makes the next form's email a duplicate.
        runBlocking { ApiClient.apiService.register(app.model.RegisterRequest(userName = "+85291150003", password = "pw", phone = "91150003", email = "r3@mail.example")) }
        // errorDialog is shared state; clearing it lets the wait see only this form's dialog.
        errorDialog = null
        val activity = form("91150004", "r3@mail.example")
        StandIn.waitUntil { errorDialog != null }
        val text = errorDialog!!.findViewById<TextView>(R.id.tvContent).text.toString()
        assertEquals(activity.getString(R.string.email_exit), text)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
