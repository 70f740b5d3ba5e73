package app.auth.otp;

import android.view.View;

import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Close button: finishes ConfirmOTPActivity without touching the pending request or the stored
 * verificationId.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final ConfirmOTPActivity activity;

    @Override
    public final void onClick(View view) {
        ConfirmOTPActivity confirmOTPActivity = this.activity;
        int i = ConfirmOTPActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(confirmOTPActivity, "this$0");
        confirmOTPActivity.finish();
    }

    public CloseClickListener(ConfirmOTPActivity confirmOTPActivity) {
        this.activity = confirmOTPActivity;
    }
}
