package app.auth.otp

import android.graphics.Color
import android.util.Log
import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity
import d.d.c.i_2
import d.d.c.m_2
import d.d.c.o.a0
import d.d.c.o.x
import d.d.c.o.z

class ConfirmOtpCallbacks(private val activity: ConfirmOTPActivity) : a0() {

    /**
     * Only logs; no state on the activity changes here.
     */
    override fun c(credential: x) {
        Log.d("TAG", "onVerificationCompleted")
    }

    /**
     * Every failure shows the same invalid-number toast, whatever its kind.
     */
    override fun d(e: i_2) {
        activity.showToast("Phone number invalid!")
        // Specific failure kinds get no handling beyond the message above.
        if (e is d.d.c.o.i_2) {
        } else if (e is m_2) {
        }
    }

    /**
     * Stores the verification id on the activity, starts the timer and greys out resend so it
     * cannot be tapped meanwhile.
     */
    override fun b(verificationId: String, token: z) {
        activity.verificationId = verificationId
        activity.timer.start()
        activity.resendText.isEnabled = false
        activity.resendText.setTextColor(Color.GRAY)
    }
}
