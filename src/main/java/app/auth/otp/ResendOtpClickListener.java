package app.auth.otp;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;

import java.util.concurrent.TimeUnit;

/**
 * Resends the code by phone auth to request.getUserName(), which serves as the phone number. The
 * checks below must all pass before options are built; any failure throws, and nothing is sent.
 */
public final class ResendOtpClickListener implements View.OnClickListener {
    public final ConfirmOTPActivity activity;

    @Override
    public final void onClick(View view) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String phoneNumber = activity.request.getUserName();
        // The timeout is 60 seconds. Converting SECONDS to SECONDS leaves it at 60, inside the 0
        // to 120 range enforced below.
        Long timeout = 60L;
        TimeUnit unit = TimeUnit.SECONDS;
        Long timeoutSeconds = Long.valueOf(unit.convert(timeout.longValue(), unit));
        // A fresh ConfirmOtpCallbacks bound to this activity is created on every click, so each
        // resend gets its own callbacks.
        ConfirmOtpCallbacks confirmOtpCallbacks = new ConfirmOtpCallbacks(activity);
        // Values below 0 or above 120 throw IllegalArgumentException. Raising the timeout past 120
        // therefore makes every resend click throw.
        // The user name must be non-empty here, otherwise building the options fails before any
        // request is made.
        // The same activity is passed both to the callbacks and as the options' activity.
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phoneNumber).setTimeout(timeoutSeconds, unit).setActivity(activity).setCallbacks(confirmOtpCallbacks).build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    public ResendOtpClickListener(ConfirmOTPActivity activity) {
        this.activity = activity;
    }
}
