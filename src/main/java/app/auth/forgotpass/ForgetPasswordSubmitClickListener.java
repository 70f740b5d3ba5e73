/*
 * Checks the typed text against the platform email pattern. On a mismatch it only shows a prompt.
 * Otherwise it launches the password-reset coroutine in the view model's scope and shows a
 * progress indicator, which an observer later dismisses.
 */
package app.auth.forgotpass;

import android.util.Patterns;
import android.view.View;

import com.torderix.hk_android.ui.forget_pass.ForgetPasswordActivity;

import app.util.AppUtils;

final public class ForgetPasswordSubmitClickListener implements View.OnClickListener {
    public final ForgetPasswordActivity activity;

    @Override
    final public void onClick(View it) {
        // Empty input also fails this match, so the same prompt covers both missing and malformed
        // addresses.
        if (!Patterns.EMAIL_ADDRESS.matcher(activity.emailInput.getText().toString()).matches()) {
            activity.showToast("Please enter your email!");
        } else {
            ForgetPassViewModel viewModel = activity.getViewModel();
            String email = activity.emailInput.getText().toString();
            AppUtils.launch(viewModel.viewModelScope, null, null, new ForgetPasswordRequestCoroutine(email, viewModel, null), 3, null);
            activity.showProgress();
        }
    }

    public ForgetPasswordSubmitClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }
}
