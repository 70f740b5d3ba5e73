/*
 * Click handler that closes the OTP confirmation screen: every click calls finish() on the
 * activity given at construction.
 */
package app.auth.otp;

import android.view.View;

import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;


public final class CloseClickListener implements View.OnClickListener {
    public final ConfirmOTPActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public CloseClickListener(ConfirmOTPActivity activity) {
        this.activity = activity;
    }
}
