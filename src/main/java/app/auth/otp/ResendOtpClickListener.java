package app.auth.otp;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.torderix.hk_android.ui.confirm_otp.ConfirmOTPActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

/**
 * Resends the code by phone auth to request.getUserName(), which serves as the phone number. The
 * checks below must all pass before options are built; any failure throws, and nothing is sent.
 */
public final class ResendOtpClickListener implements View.OnClickListener {
    public final ConfirmOTPActivity activity;

    @Override
    public final void onClick(View view) {
        ConfirmOTPActivity confirmOTPActivity = this.activity;
        int i = ConfirmOTPActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(confirmOTPActivity, "this$0");
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
        String phoneNumber = confirmOTPActivity.request.getUserName();
        // The timeout is 60 seconds. Converting SECONDS to SECONDS leaves it at 60, inside the 0
        // to 120 range enforced below.
        Long timeout = 60L;
        TimeUnit unit = TimeUnit.SECONDS;
        Long timeoutSeconds = Long.valueOf(unit.convert(timeout.longValue(), unit));
        // A fresh ConfirmOtpCallbacks bound to this activity is created on every click, so each
        // resend gets its own callbacks.
        ConfirmOtpCallbacks confirmOtpCallbacks = new ConfirmOtpCallbacks(confirmOTPActivity);
        // Values below 0 or above 120 throw IllegalArgumentException. Raising the timeout past 120
        // therefore makes every resend click throw.
        // The user name must be non-empty here, otherwise building the options fails before any
        // request is made.
        // The same activity is passed both to the callbacks and as the options' activity.
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(instance).setPhoneNumber(phoneNumber).setTimeout(timeoutSeconds, unit).setActivity(confirmOTPActivity).setCallbacks(confirmOtpCallbacks).build();
        Intrinsics.checkNotNullExpressionValue(options, "fun resendOTP() {\n        val options = PhoneAuthOptions.newBuilder(Firebase.auth)\n            .setPhoneNumber(request.userName)       // Phone number to verify\n            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit\n            .setActivity(this)                 // Activity (for callback binding)\n            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {\n\n                override fun onVerificationCompleted(credential: PhoneAuthCredential) {\n                    // This callback will be invoked in two situations:\n                    // 1 - Instant verification. In some cases the phone number can be instantly\n                    //     verified without needing to send or enter a verification code.\n                    // 2 - Auto-retrieval. On some devices Google Play services can automatically\n                    //     detect the incoming verification SMS and perform verification without\n                    //     user action.\n                    Log.d(\"TAG\", \"onVerificationCompleted:$credential\")\n                    // signInWithPhoneAuthCredential(credential)\n                }\n\n                override fun onVerificationFailed(e: FirebaseException) {\n                    // This callback is invoked in an invalid request for verification is made,\n                    // for instance if the the phone number format is not valid.\n                    showToast(\"Phone number invalid!\")\n                    if (e is FirebaseAuthInvalidCredentialsException) {\n                        // Invalid request\n                    } else if (e is FirebaseTooManyRequestsException) {\n                        // The SMS quota for the project has been exceeded\n                    }\n                }\n\n                override fun onCodeSent(\n                    verificationId: String,\n                    token: PhoneAuthProvider.ForceResendingToken\n                ) {\n                    // The SMS verification code has been sent to the provided phone number, we\n                    // now need to ask the user to enter the code and then construct a credential\n                    // by combining the code with a verification ID.\n                    this@ConfirmOTPActivity.verificationId = verificationId\n                    this@ConfirmOTPActivity.timer.start()\n                    mTvResendOTP.isEnabled = false\n                    mTvResendOTP.setTextColor(Color.GRAY)\n                }\n            })          // OnVerificationStateChangedCallbacks\n            .build()\n        PhoneAuthProvider.verifyPhoneNumber(options)\n    }");
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    public ResendOtpClickListener(ConfirmOTPActivity confirmOTPActivity) {
        this.activity = confirmOTPActivity;
    }
}
