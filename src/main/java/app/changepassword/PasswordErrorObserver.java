package app.changepassword;

import com.torderix.hk_android.ui.change_password.ChangePasswordFragment;

import g.o.s;

import j.k.b.j_2;

/**
 * Same steps as PasswordTextObserver. A non-empty String is toasted, an empty one is not, and
 * progress is dismissed in both cases.
 */
public final class PasswordErrorObserver implements s {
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

    public PasswordErrorObserver(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }
}
