package com.torderix.hk_android.ui.register

import android.util.Log

import d.d.c.i_2
import d.d.c.m_2
import d.d.c.o.a0
import d.d.c.o.x
import d.d.c.o.z

/**
 * Verification callbacks used for phone verification
 */
class VerificationCallbacks : a0() {
    override fun b(verificationId: String, token: z) {
        Log.d("TAG", "onCodeSent:$verificationId")
    }

    override fun c(credential: x) {
        Log.d("TAG", "onVerificationCompleted:$credential")
    }

    override fun d(e: i_2) {
        Log.w("TAG", "onVerificationFailed", e)

        if (e is d.d.c.o.i_2) {
        } else if (e is m_2) {
        }
    }
}
