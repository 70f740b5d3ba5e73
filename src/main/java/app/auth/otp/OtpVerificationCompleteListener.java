/*
 * Handles the result of signing in with the entered code. Progress is dismissed first. A
 * successful sign-in then launches RegisterCoroutine on the register view model's scope with the
 * activity's stored request.
 */
package app.auth.otp;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;

import app.model.RegisterRequest;
import app.register.RegisterCoroutine;
import app.register.RegisterViewModel;

import app.util.AppUtils;

public final class OtpVerificationCompleteListener implements OnCompleteListener<AuthResult> {
    public final ConfirmOTPActivity activity;

    @Override
    public final void onComplete(Task<AuthResult> task) {
        // Dismissed before the outcome is checked, so the spinner closes on both success and
        // failure.
        activity.dismissProgress();
        // Only a task whose isSuccessful() is true starts registration with the activity's stored request.
        // Any other outcome shows the invalid-code toast and registers nothing.
        if (task.isSuccessful()) {
            RegisterViewModel registerViewModel = activity.getRegisterViewModel();
            // Reads the request held by the activity at this moment; the coroutine receives that
            // same reference, so it must already hold the registration data.
            RegisterRequest registerRequest = activity.request;
            AppUtils.launch(registerViewModel.viewModelScope, null, null, new RegisterCoroutine(registerViewModel, registerRequest, null), 3, null);
            return;
        }
        Toast.makeText(activity, "The verification code entered was invalid!", Toast.LENGTH_SHORT).show();
    }

    public OtpVerificationCompleteListener(ConfirmOTPActivity activity) {
        this.activity = activity;
    }
}
