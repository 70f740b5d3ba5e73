/*
 * Makes a back button on the forgot-password screen act like the system back action, because each
 * click is routed through the activity's back-pressed dispatcher.
 */
package app.auth.forgotpass;

import android.view.View;

import com.torderix.hk_android.ui.forget_pass.ForgetPasswordActivity;

final public class ForgetPasswordBackClickListener implements View.OnClickListener {
    public final ForgetPasswordActivity activity;

    @Override
    final public void onClick(View it) {
        // Goes through the activity's back-pressed dispatcher
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public ForgetPasswordBackClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }
}
