/*
 * Shows a non-empty string emission as a toast on the registration activity and hides the loading
 * indicator in every case, so an empty string only clears loading.
 */
package app.register;

import com.torderix.hk_android.ui.register.RegisterActivity;

import androidx.lifecycle.Observer;

public final class ErrorMessageObserver implements Observer {
    public final RegisterActivity activity;

    public ErrorMessageObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        String message = (String) value;
        if (message.length() > 0) {
            activity.showToast(message);
        }
        activity.hideLoading();
    }
}
