/*
 * Observer for String results: a non-empty message is toasted, then the fragment's progress is
 * dismissed after a delay, whether or not a message was shown.
 */
package app.changepassword;

import com.torderix.hk_android.ui.change_password.ChangePasswordFragment;

import androidx.lifecycle.Observer;


public final class PasswordSuccessObserver implements Observer {
    public final ChangePasswordFragment fragment;

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        if (message.length() > 0) {
            fragment.showToast(message);
        }
        fragment.dismissProgressDelayed();
    }

    public PasswordSuccessObserver(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }
}
