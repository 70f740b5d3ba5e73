package app.changepassword;

import com.torderix.hk_android.ui.change_password.ChangePasswordFragment;

import androidx.lifecycle.Observer;


/**
 * Same steps as PasswordSuccessObserver. A non-empty String is toasted, an empty one is not, and
 * progress is dismissed in both cases.
 */
public final class PasswordErrorObserver implements Observer {
    public final ChangePasswordFragment fragment;

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        if (message.length() > 0) {
            fragment.showToast(message);
        }
        fragment.dismissProgressDelayed();
    }

    public PasswordErrorObserver(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }
}
