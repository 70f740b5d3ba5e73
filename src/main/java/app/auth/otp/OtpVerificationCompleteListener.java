package app.auth.otp;

import android.widget.Toast;

import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;

import d.d.a.c.l.c;
import d.d.a.c.l.h_2;

import app.model.RegisterRequest;
import app.register.RegisterCoroutine;
import app.register.RegisterViewModel;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;


/**
 * Completion handler for the OTP credential task. Progress is dismissed first, for success and
 * failure alike.
 */
public final class OtpVerificationCompleteListener implements c {
    public final ConfirmOTPActivity activity;

    @Override
    public final void a(h_2 task) {
        ConfirmOTPActivity confirmOTPActivity = this.activity;
        int i = ConfirmOTPActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(confirmOTPActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        confirmOTPActivity.dismissProgress();
        // Only a task whose l() is true starts registration with the activity's stored request.
        // Any other outcome shows the invalid-code toast and registers nothing.
        if (task.l()) {
            RegisterViewModel registerViewModel = confirmOTPActivity.getRegisterViewModel();
            RegisterRequest registerRequest = confirmOTPActivity.request;
            Intrinsics.checkNotNullParameter(registerRequest, "registerReq");
            AppUtils.launch(registerViewModel.viewModelScope, null, null, new RegisterCoroutine(registerViewModel, registerRequest, null), 3, null);
            return;
        }
        Toast.makeText(confirmOTPActivity, "The verification code entered was invalid!", 0).show();
    }

    public OtpVerificationCompleteListener(ConfirmOTPActivity confirmOTPActivity) {
        this.activity = confirmOTPActivity;
    }
}
