package app.register;

import com.torderix.hk_android.ui.register.RegisterActivity;

import androidx.lifecycle.Observer;

public final class ErrorMessageObserver implements Observer {
    public final RegisterActivity activity;

    public ErrorMessageObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The observed value must be a non-null String. An empty one skips the toast.
        String it = (String) obj;
        if (it.length() > 0) {
            activity.showToast(it);
        }
        // Loading is hidden whether or not a toast was shown.
        activity.hideLoading();
    }
}
