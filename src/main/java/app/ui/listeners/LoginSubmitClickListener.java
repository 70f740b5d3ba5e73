/*
 * Collects the selected country code, the username text and the password from the login screen. It
 * starts a LoginCoroutine in the view model's scope with them, then shows progress.
 */
package app.ui.listeners;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.torderix.hk_android.ui.login.LoginActivity;
import app.util.AppUtils;

public final class LoginSubmitClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View v) {
        LoginViewModel loginViewModel = activity.getLoginViewModel();
        String countryCode = activity.selectedCountry.getCode();
        String phone = activity.mEdtUsername.getText().toString();
        EditText edtPassword = activity.mEdtPassword;
        String password = edtPassword.getText().toString();
        // The phone field also accepts an e-mail address.
        boolean isEmail = Patterns.EMAIL_ADDRESS.matcher(phone).matches();
        AppUtils.launch(loginViewModel.viewModelScope, null, null,
                new LoginCoroutine(isEmail, phone, countryCode, password, loginViewModel, null), 3, null);
        activity.showProgress();
    }

    public LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
