package app.changepassword;

import android.view.View;
import android.widget.Toast;

import com.torderix.hk_android.ui.change_password.ChangePasswordFragment;

import app.util.AppUtils;
import app.model.UserInfoModel;


/**
 * Handles every key of the change-password number pad. One instance serves all keys and tells them
 * apart by view id, so each key view needs a distinct id.
 */
public final class NumberPadClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        // Keys are tested in the fixed order 1 to 9, 0, remove, OK. Each view field is
        // read through its getter before its id is compared. An unbound field ends the click with an
        // UninitializedPropertyAccessException, even when a later key was pressed, so all these
        // views must be bound before the pad is used.
        int id = view.getId();
        if (id == fragment.getTvNumber1().getId()) {
            // Each digit key passes the current password together with its own digit string to
            // setPassword.
            fragment.setPassword(fragment.password + "1");
        } else if (id == fragment.getTvNumber2().getId()) {
            fragment.setPassword(fragment.password + "2");
        } else if (id == fragment.getTvNumber3().getId()) {
            fragment.setPassword(fragment.password + "3");
        } else if (id == fragment.getTvNumber4().getId()) {
            fragment.setPassword(fragment.password + "4");
        } else if (id == fragment.getTvNumber5().getId()) {
            fragment.setPassword(fragment.password + "5");
        } else if (id == fragment.getTvNumber6().getId()) {
            fragment.setPassword(fragment.password + "6");
        } else if (id == fragment.getTvNumber7().getId()) {
            fragment.setPassword(fragment.password + "7");
        } else if (id == fragment.getTvNumber8().getId()) {
            fragment.setPassword(fragment.password + "8");
        } else if (id == fragment.getTvNumber9().getId()) {
            fragment.setPassword(fragment.password + "9");
        } else if (id == fragment.getTvNumber0().getId()) {
            fragment.setPassword(fragment.password + "0");
        } else if (id == fragment.getBtnRemove().getId()) {
            // An empty password is left alone. Without this
            // check, substring(0, -1) would throw
            // StringIndexOutOfBoundsException.
            if (fragment.password.length() > 0) {
                String password = fragment.password;
                // Drops the last character: "1234" becomes "123".
                String substring = password.substring(0, password.length() - 1);
                fragment.setPassword(substring);
            }
        } else if (id == fragment.getBtnOk().getId()) {
            // An empty password is never submitted. This return
            // also skips the tvPassword refresh below, which is
            // fine because nothing changed.
            if (fragment.password.length() == 0) {
                Toast.makeText(fragment.requireContext(), "Please, enter new password", Toast.LENGTH_SHORT).show();
                return;
            }
            ChangePasswordViewModel changePasswordViewModel = fragment.getViewModel();
            UserInfoModel userInfoModel = fragment.getUserModel();
            // The job is built from the user id in userModel and
            // the password exactly as typed. The password is not
            // cleared here, so pressing OK again builds another
            // job with the same values.
            String username = userInfoModel.getUserId();
            String password = fragment.password;
            AppUtils.launch(changePasswordViewModel.viewModelScope, null, null, new ChangePasswordJob(username, password, changePasswordViewModel, null), 3, null);
            // Progress is shown only after the job has been
            // handed off. PasswordSuccessObserver and
            // PasswordErrorObserver later call
            // dismissProgressDelayed.
            fragment.showProgress();
        }
        // Reached by every key, and by ids matching no key, so the shown text always tracks
        // password. Only the empty-password OK path returns before this point.
        fragment.getTvPassword().setText(fragment.password);
    }

    public NumberPadClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }
}
