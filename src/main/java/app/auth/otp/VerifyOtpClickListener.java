package app.auth.otp;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;
import com.torderix.hkandroid.R;

import d.d.a.c.l.e0;
import d.d.a.c.l.h_2;
import d.d.c.o.x;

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
                x credential = x.Q0(str, editText2.getText().toString());
                Intrinsics.checkNotNullExpressionValue(credential, "getCredential(\n                verificationId,\n                mEdtOTP.text.toString()\n            )");
                h_2<Object> task = FirebaseAuth.getInstance().a(credential);
                OtpVerificationCompleteListener otpVerificationCompleteListener = new OtpVerificationCompleteListener(confirmOTPActivity);
                // The task must be an e0, or the cast throws ClassCastException.
                e0 taskImpl = (e0) task;
                Objects.requireNonNull(taskImpl);
                taskImpl.n(d.d.a.c.l.j_2.a, otpVerificationCompleteListener);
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
