/*
 * Validates the registration form on click and, once every check passes, launches a coroutine in
 * the view model's scope that checks the email and phone, showing the loading indicator meanwhile.
 */
package app.register;

import android.util.Patterns;
import android.view.View;

import com.torderix.hk_android.ui.register.RegisterActivity;
import app.util.AppUtils;

public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String email = activity.getMEdtEmail().getText().toString();
        // Checks run in order and the first failure shows its toast and stops, so with a bad email
        // and an empty phone only the email message appears.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.showToast("Invalid email. Please try again!");
        } else if (activity.getMEdtPhone().getText().toString().length() == 0) {
            activity.showToast("Please enter your phone number");
        } else if (activity.mEdtPass.getText().toString().length() == 0) {
            activity.showToast("Please enter password");
        } else if (!activity.isAgentIdRequired || activity.getMEdtAgentId().getText().toString().length() != 0) {
            // All fields valid: ask the view model whether email and phone are already taken
            RegisterViewModel viewModel = activity.getRegisterViewModel();
            String email2 = activity.getMEdtEmail().getText().toString();
            String phone = activity.getMEdtPhone().getText().toString();
            AppUtils.launch(viewModel.viewModelScope, null, null, new CheckContactCoroutine(phone, email2, viewModel, null), 3, null);
            activity.showLoading();
        } else {
            activity.showToast("Please enter Agent ID");
        }
    }
}
