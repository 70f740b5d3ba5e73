package app.changepassword;

import com.torderix.hk_android.ui.change_password.ChangePasswordFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


/**
 * The value must be a String, or the cast throws ClassCastException. A non-empty one is shown as a
 * toast, and progress is dismissed even when it is empty.
 */
public final class PasswordSuccessObserver implements Observer {
    public final ChangePasswordFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        String str = (String) obj;
        int i = ChangePasswordFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "it");
        if (str.length() > 0) {
            changePasswordFragment.showToast(str);
        }
        changePasswordFragment.dismissProgressDelayed();
    }

    public PasswordSuccessObserver(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }
}
