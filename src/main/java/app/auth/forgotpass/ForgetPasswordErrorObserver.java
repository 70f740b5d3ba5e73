/*
 * Shows each emitted string as a toast and then dismisses the progress indicator that was shown
 * when the reset request was submitted.
 */
package app.auth.forgotpass;

import com.torderix.hk_android.ui.forget_pass.ForgetPasswordActivity;

import androidx.lifecycle.Observer;

final public class ForgetPasswordErrorObserver implements Observer {
    public final ForgetPasswordActivity activity;

    @Override
    final public void onChanged(Object value) {
        // The observer is raw-typed, so the value is cast here, and a non-String emission would
        // throw ClassCastException.
        String result = (String) value;
        activity.showToast(result);
        activity.dismissProgress();
    }

    public ForgetPasswordErrorObserver(ForgetPasswordActivity activity) {
        this.activity = activity;
    }
}
