package app.changepassword;

import com.torderix.hk_android.ui.change_password.ChangePasswordFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


/**
 * Same steps as PasswordSuccessObserver. A non-empty String is toasted, an empty one is not, and
 * progress is dismissed in both cases.
 */
public final class PasswordErrorObserver implements Observer {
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

    public PasswordErrorObserver(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }
}
