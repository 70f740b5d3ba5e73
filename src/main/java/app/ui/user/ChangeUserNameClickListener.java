package app.ui.user;

import android.view.View;

import com.torderix.hk_android.ui.home.user.UserInforFragment;

import app.changeusername.ChangeUserNameFragment;

/**
 * On click, opens the display-name dialog; once a name is saved, LoginClickListener logs in again.
 */
public final class UserInfoClickListener implements View.OnClickListener {
    public final UserInforFragment fragment;

    @Override
    public final void onClick(View view) {
        ChangeUserNameFragment dialog = new ChangeUserNameFragment();
        dialog.onSuccessCallback = new LoginClickListener(fragment);
        dialog.show(fragment.getChildFragmentManager(), "");
    }

    public UserInfoClickListener(UserInforFragment fragment) {
        this.fragment = fragment;
    }
}
