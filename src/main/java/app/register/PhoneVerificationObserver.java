package app.register;

import com.google.firebase.auth.FirebaseAuth;
import com.torderix.hk_android.ui.register.RegisterActivity;

import d.d.c.o.y;
import app.model.RegisterRequest;

import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class PhoneVerificationObserver implements Observer {
    public final RegisterActivity activity;

    public PhoneVerificationObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RegisterActivity activity = this.activity;
        // The last phone field is the country code joined to the typed number. For example, code
        // "+1" and input "5551234" give "+15551234".
        RegisterRequest registerReq = new RegisterRequest(null, activity.getMEdtAgentId().getText().toString(), null, activity.getMEdtEmail().getText().toString(), null, true, 0, null, "HKHorse", activity.mEdtPass.getText().toString(), activity.getMEdtPhone().getText().toString(), null, activity.mCountryModel.getCode() + activity.getMEdtPhone().getText(), 2261);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // This must match the number built into the request above, so the request and verification
        // use the same phone.
        String phoneNumber = activity.mCountryModel.getCode() + activity.getMEdtPhone().getText();
        // Phone auth options for the full number: 60 s auto-retrieval timeout, callbacks bound to this activity
        Long timeout = 60L;
        TimeUnit unit = TimeUnit.SECONDS;
        // Converting seconds to seconds leaves the value at 60, which is inside the 0 to 120 range
        // checked below.
        Long timeoutSeconds = unit.convert(timeout.longValue(), unit);
        PhoneVerificationCallbacks callbacks = new PhoneVerificationCallbacks(activity, registerReq);
        g.s.a.j(auth, "FirebaseAuth instance cannot be null");
        g.s.a.j(timeoutSeconds, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        g.s.a.j(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
        g.s.a.j(activity, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
        Executor executor = d.d.a.c.l.j_2.a;
        // Raising the timeout above 120 would throw here before verification starts.
        if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        g.s.a.h(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        // Both checks get a literal true, so they can never fail in this flow.
        g.s.a.c(true, "You cannot require sms validation without setting a multi-factor session.");
        g.s.a.c(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
        y options = new y(auth, timeoutSeconds, callbacks, executor, phoneNumber, activity, null, null, null, false);
        // Verification starts here. Its results go to PhoneVerificationCallbacks, and loading is
        // hidden right away without waiting for them.
        d.d.a.d.a.J(options);
        activity.hideLoading();
    }
}
