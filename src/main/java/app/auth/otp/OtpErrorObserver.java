/*
 * Observer for String values: a non-empty message is toasted and an empty one is not, and the
 * activity's progress is dismissed either way.
 */
package app.auth.otp;

import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;

import androidx.lifecycle.Observer;

public final class OtpErrorObserver implements Observer {
    public final ConfirmOTPActivity activity;

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        if (message.length() > 0) {
            activity.showToast(message);
        }
        activity.dismissProgress();
    }

    public OtpErrorObserver(ConfirmOTPActivity activity) {
        this.activity = activity;
    }
}
