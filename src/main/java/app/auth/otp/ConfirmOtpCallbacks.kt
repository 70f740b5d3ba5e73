/*
 * Handles phone-number verification callbacks for the OTP confirmation screen. When a code is
 * sent, its verification id is stored on the activity, the resend countdown starts and the resend
 * link is disabled and greyed out. A failure shows a toast, and automatic completion only writes a
 * log entry.
 */
package app.auth.otp

import android.graphics.Color
import android.util.Log
import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

class ConfirmOtpCallbacks(private val activity: ConfirmOTPActivity) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        Log.d("TAG", "onVerificationCompleted")
    }

    override fun onVerificationFailed(e: FirebaseException) {
        // Every failure kind shows this same message, whatever its cause.
        activity.showToast("Phone number invalid!")
        // Specific failure kinds get no handling beyond the message above.
        if (e is FirebaseAuthInvalidCredentialsException) {
        } else if (e is FirebaseTooManyRequestsException) {
        }
    }

    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        // The resend token is not kept, so only this id outlives the callback.
        activity.verificationId = verificationId
        activity.countDownTimer.start()
        activity.mTvResendOTP.isEnabled = false
        activity.mTvResendOTP.setTextColor(Color.GRAY)
    }
}
