package app.auth.otp;

import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


/**
 * Toasts a non-empty error, then dismisses progress. Unlike OtpLoginRedirectObserver, it starts no
 * activity and stays on this screen.
 */
public final class OtpErrorObserver implements Observer {
    public final ConfirmOTPActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ConfirmOTPActivity confirmOTPActivity = this.activity;
        String str = (String) obj;
        int i = ConfirmOTPActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(confirmOTPActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "it");
        if (str.length() > 0) {
            confirmOTPActivity.showToast(str);
        }
        confirmOTPActivity.dismissProgress();
    }

    public OtpErrorObserver(ConfirmOTPActivity confirmOTPActivity) {
        this.activity = confirmOTPActivity;
    }
}
