/*
 * Submits the typed code. An empty field shows a prompt toast and stops. Otherwise the code and
 * the activity's verificationId form a credential, Firebase sign-in starts, and
 * OtpVerificationCompleteListener receives the result on the main thread.
 */
package app.auth.otp;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;
import com.torderix.hkandroid.R;


public final class VerifyOtpClickListener implements View.OnClickListener {
    public final ConfirmOTPActivity activity;

    @Override
    public final void onClick(View view) {
        EditText otpInput = activity.getOtpInput();
        // Only a zero-length string is rejected; a field holding just spaces is still sent as the
        // code.
        if (otpInput.getText().toString().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_the_otp), Toast.LENGTH_SHORT).show();
            return;
        }
        // verificationId must already be set on the activity, since it names the pending phone
        // verification that the code is checked against.
        String verificationId = activity.verificationId;
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, otpInput.getText().toString());
        Task<AuthResult> task = FirebaseAuth.getInstance().signInWithCredential(credential);
        OtpVerificationCompleteListener otpVerificationCompleteListener = new OtpVerificationCompleteListener(activity);
        // MAIN_THREAD runs the listener on the UI thread, where it dismisses progress and shows
        // toasts.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, otpVerificationCompleteListener);
    }

    public VerifyOtpClickListener(ConfirmOTPActivity activity) {
        this.activity = activity;
    }
}
