package app.auth.otp;

import android.content.Intent;

import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;
import com.torderix.hk_android.ui.login.LoginActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


/**
 * Any value, empty or not, sends the user to LoginActivity; a non-empty value is toasted first.
 */
public final class OtpLoginRedirectObserver implements Observer {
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
        Intent intent = new Intent(confirmOTPActivity, LoginActivity.class);
        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(268468224);
        confirmOTPActivity.startActivity(intent);
        confirmOTPActivity.dismissProgress();
    }

    public OtpLoginRedirectObserver(ConfirmOTPActivity confirmOTPActivity) {
        this.activity = confirmOTPActivity;
    }
}
