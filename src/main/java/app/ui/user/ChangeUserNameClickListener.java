package app.ui.user;

import android.view.View;

import com.torderix.hk_android.ui.home.user.UserInforFragment;

import app.changeusername.ChangeUserNameFragment;

/**
 * On click, opens the display-name dialog; once a name is saved, ReloginCallback logs in again.
 */
public final class ChangeUserNameClickListener implements View.OnClickListener {
    public final UserInforFragment fragment;

    @Override
    public final void onClick(View view) {
        ChangeUserNameFragment dialog = new ChangeUserNameFragment();
        dialog.onSuccessCallback = new ReloginCallback(fragment);
        dialog.show(fragment.getChildFragmentManager(), "");
    }

    public ChangeUserNameClickListener(UserInforFragment fragment) {
        this.fragment = fragment;
    }
}
