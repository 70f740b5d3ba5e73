/*
 * Opens the forgotten-password screen from the login screen when the bound view is clicked.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.torderix.hk_android.ui.forget_pass.ForgetPasswordActivity;
import com.torderix.hk_android.ui.login.LoginActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        // Uses an explicit intent with the login activity as context and passes no extras. The
        // login activity is not finished here.
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    public ForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
