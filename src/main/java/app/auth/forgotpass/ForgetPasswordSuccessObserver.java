/*
 * Shows each emitted string as a toast and then dismisses the progress indicator, which ends the
 * wait that the submit click started.
 */
package app.auth.forgotpass;

import com.torderix.hk_android.ui.forget_pass.ForgetPasswordActivity;

import androidx.lifecycle.Observer;

final public class ForgetPasswordSuccessObserver implements Observer {
    public final ForgetPasswordActivity activity;

    @Override
    final public void onChanged(Object value) {
        String message = (String) value;
        activity.showToast(message);
        activity.dismissProgress();
    }

    public ForgetPasswordSuccessObserver(ForgetPasswordActivity activity) {
        this.activity = activity;
    }
}
