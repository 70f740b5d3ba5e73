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

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Verify button: turns the typed code and the stored verificationId into a credential, then
 * attaches OtpVerificationCompleteListener to the task returned for it.
 */
public final class VerifyOtpClickListener implements View.OnClickListener {
    public final ConfirmOTPActivity activity;

    @Override
    public final void onClick(View view) {
        ConfirmOTPActivity confirmOTPActivity = this.activity;
        int i = ConfirmOTPActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(confirmOTPActivity, "this$0");
        EditText editText = confirmOTPActivity.otpInput;
        if (editText != null) {
            // Only an empty field is rejected; length and characters are not checked here, so a
            // wrong code surfaces only through the completion listener's toast.
            if (editText.getText().toString().length() == 0) {
                Toast.makeText(confirmOTPActivity, confirmOTPActivity.getString(R.string.please_enter_the_otp), 0).show();
                return;
            }
            // verificationId is read at click time, not captured when this listener was built.
            String str = confirmOTPActivity.verificationId;
            EditText editText2 = confirmOTPActivity.otpInput;
            if (editText2 != null) {
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(str, editText2.getText().toString());
                Intrinsics.checkNotNullExpressionValue(credential, "getCredential(\n                verificationId,\n                mEdtOTP.text.toString()\n            )");
                Task<AuthResult> task = FirebaseAuth.getInstance().signInWithCredential(credential);
                OtpVerificationCompleteListener otpVerificationCompleteListener = new OtpVerificationCompleteListener(confirmOTPActivity);
                Objects.requireNonNull(task);
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, otpVerificationCompleteListener);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mEdtOTP");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mEdtOTP");
        throw null;
    }

    public VerifyOtpClickListener(ConfirmOTPActivity confirmOTPActivity) {
        this.activity = confirmOTPActivity;
    }
}
