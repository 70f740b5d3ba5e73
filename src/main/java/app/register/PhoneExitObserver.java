/*
 * Reacts to each emission, whatever value it carries, by showing the localized phone_exit text in
 * an error dialog whose callback does nothing, then hiding the registration activity's loading
 * indicator.
 */
package app.register;

import com.torderix.hk_android.ui.register.RegisterActivity;
import com.torderix.hkandroid.R;

import app.event.ExtensionsKt;
import kotlin.Unit;

import androidx.lifecycle.Observer;

public final class PhoneExitObserver implements Observer {
    public final RegisterActivity activity;

    public PhoneExitObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        String string = activity.getResources().getString(R.string.phone_exit);
        ExtensionsKt.showErrorTextDialog(activity, string, () -> Unit.INSTANCE, false, "", null, false, 5000);
        activity.hideLoading();
    }
}
