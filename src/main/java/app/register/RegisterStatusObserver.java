/*
 * Ends registration on each emission: a non-empty string is shown as a toast, then the activity is
 * finished and loading hidden; an empty string closes the screen without a message.
 */
package app.register;

import com.torderix.hk_android.ui.register.RegisterActivity;

import androidx.lifecycle.Observer;

public final class RegisterStatusObserver implements Observer {
    public final RegisterActivity activity;

    public RegisterStatusObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        String message = (String) value;
        if (message.length() > 0) {
            activity.showToast(message);
        }
        activity.finish();
        activity.hideLoading();
    }
}
