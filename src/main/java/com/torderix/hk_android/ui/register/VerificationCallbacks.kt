/*
 * Receives phone-verification state changes from Firebase Auth and only logs them: the sent code's
 * verification id, the completed credential, and failures with their exception. Neither the resend
 * token nor the credential is used beyond logging.
 */
package com.torderix.hk_android.ui.register

import android.util.Log

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

/**
 * Verification callbacks used for phone verification
 */
class VerificationCallbacks : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        Log.d("TAG", "onCodeSent:$verificationId")
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        Log.d("TAG", "onVerificationCompleted:$credential")
    }

    override fun onVerificationFailed(e: FirebaseException) {
        Log.w("TAG", "onVerificationFailed", e)

        // Both branches are empty, so every failure type ends at the warning log above.
        if (e is FirebaseAuthInvalidCredentialsException) {
        } else if (e is FirebaseTooManyRequestsException) {
        }
    }
}
