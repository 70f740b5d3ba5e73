/*
 * Starts phone-number verification on each emission: it packs the form fields into a registration
 * request, builds auth options for the full number, and passes the request to callbacks that carry
 * the flow on, while the spinner is hidden as soon as verification is requested.
 */
package app.register;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.torderix.hk_android.ui.register.RegisterActivity;

import app.model.RegisterRequest;

import androidx.lifecycle.Observer;

import java.util.concurrent.TimeUnit;

public final class PhoneVerificationObserver implements Observer {
    public final RegisterActivity activity;

    public PhoneVerificationObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The request takes the agent ID, email, password and phone texts plus the full number,
        // built by joining country code and phone text, e.g. "+852" and "12345678" give
        // "+85212345678".
        RegisterRequest registerReq = new RegisterRequest("", activity.getMEdtAgentId().getText().toString(), "", activity.getMEdtEmail().getText().toString(), "", true, 0, "", "HKHorse", activity.mEdtPass.getText().toString(), activity.getMEdtPhone().getText().toString(), "", activity.mCountryModel.getCode() + activity.getMEdtPhone().getText());
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String phoneNumber = activity.mCountryModel.getCode() + activity.getMEdtPhone().getText();
        // Phone auth options for the full number: 60 s auto-retrieval timeout, callbacks bound to this activity
        Long timeout = 60L;
        TimeUnit unit = TimeUnit.SECONDS;
        // Converting seconds to seconds leaves the value at 60.
        Long timeoutSeconds = unit.convert(timeout.longValue(), unit);
        PhoneVerificationCallbacks callbacks = new PhoneVerificationCallbacks(activity, registerReq);
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phoneNumber).setTimeout(timeoutSeconds, unit).setActivity(activity).setCallbacks(callbacks).build();
        PhoneAuthProvider.verifyPhoneNumber(options);
        // verifyPhoneNumber reports through the callbacks later, so this runs before any of them
        // fire.
        activity.hideLoading();
    }
}
