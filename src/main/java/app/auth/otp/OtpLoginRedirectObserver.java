/*
 * Observer that toasts a non-empty String, then sends the user to LoginActivity and dismisses
 * progress; every value, empty or not, triggers the redirect.
 */
package app.auth.otp;

import android.content.Intent;

import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;
import com.torderix.hk_android.ui.login.LoginActivity;

import androidx.lifecycle.Observer;

public final class OtpLoginRedirectObserver implements Observer {
    public final ConfirmOTPActivity activity;

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        if (message.length() > 0) {
            activity.showToast(message);
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK makes LoginActivity the root of a fresh task, so Back cannot
        // return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.dismissProgress();
    }

    public OtpLoginRedirectObserver(ConfirmOTPActivity activity) {
        this.activity = activity;
    }
}
