package app.changepassword;

import com.torderix.hk_android.ui.change_password.ChangePasswordFragment;

import g.o.s;

import j.k.b.j_2;

/**
 * The value must be a String, or the cast throws ClassCastException. A non-empty one is shown as a
 * toast, and progress is dismissed even when it is empty.
 */
public final class PasswordTextObserver implements s {
    public final ChangePasswordFragment fragment;

    @Override
    public final void a(Object obj) {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        String str = (String) obj;
        int i = ChangePasswordFragment.INITIAL_STATE;
        j_2.f(changePasswordFragment, "this$0");
        j_2.e(str, "it");
        if (str.length() > 0) {
            changePasswordFragment.showToast(str);
        }
        changePasswordFragment.dismissProgressDelayed();
    }

    public PasswordTextObserver(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }
}
