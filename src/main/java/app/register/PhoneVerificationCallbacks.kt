/*
 * Handles Firebase phone-verification callbacks during registration. When a code is sent, it opens
 * the OTP confirmation screen with the verification id and the pending RegisterRequest. Every
 * failure logs and shows a toast.
 */
package app.register

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity
import com.torderix.hk_android.ui.register.RegisterActivity
import app.model.RegisterRequest

class PhoneVerificationCallbacks(
    private val registerActivity: RegisterActivity,
    private val request: RegisterRequest
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        val intent = Intent(registerActivity, ConfirmOTPActivity::class.java)
        val bundle = Bundle()
        bundle.putString("verificationId", verificationId)
        // The keys "verificationId" and "request" are what ConfirmOTPActivity receives.
        // RegisterRequest must be Parcelable for putParcelable.
        bundle.putParcelable("request", request)
        intent.putExtras(bundle)
        registerActivity.startActivity(intent)
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        // Automatic verification only logs the credential, so in this class only onCodeSent moves
        // the flow forward.
        Log.d("TAG", "onVerificationCompleted:" + credential)
    }

    override fun onVerificationFailed(e: FirebaseException) {
        Log.w("TAG", "onVerificationFailed", e)
        // The same toast is shown for every failure kind, including rate limiting.
        registerActivity.showToast("Phone number invalid!")
        // no specific handling for these failure kinds
        if (e is FirebaseAuthInvalidCredentialsException) {

        } else if (e is FirebaseTooManyRequestsException) {

        }
    }

}
