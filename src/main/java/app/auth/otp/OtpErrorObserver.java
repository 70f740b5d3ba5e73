package app.auth.otp;

import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;

import g.o.s;

import j.k.b.j_2;

/**
 * Toasts a non-empty error, then dismisses progress. Unlike OtpLoginRedirectObserver, it starts no
 * activity and stays on this screen.
 */
public final class OtpErrorObserver implements s {
    public final ConfirmOTPActivity activity;

    @Override
    public final void a(Object obj) {
        ConfirmOTPActivity confirmOTPActivity = this.activity;
        String str = (String) obj;
        int i = ConfirmOTPActivity.DEFAULT_INT;
        j_2.f(confirmOTPActivity, "this$0");
        j_2.e(str, "it");
        if (str.length() > 0) {
            confirmOTPActivity.showToast(str);
        }
        confirmOTPActivity.dismissProgress();
    }

    public OtpErrorObserver(ConfirmOTPActivity confirmOTPActivity) {
        this.activity = confirmOTPActivity;
    }
}
