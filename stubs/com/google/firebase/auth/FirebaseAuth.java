// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served here): signs in
// with a phone credential only when its code is the one PhoneAuthProvider logged for that verification.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sentCode = PhoneAuthProvider.sentCodes.get(credential.verificationId);
        if (sentCode != null && sentCode.equals(credential.smsCode)) {
            return Tasks.forResult(new AuthResult() {});
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "The verification code does not match the one sent for this verification."));
    }
}
