/*
 * Submits a new username. The keyboard is hidden first, and an empty field gets a toast. Otherwise
 * ChangeUserNameJob is launched on the view model's scope with the user id and the typed name, and
 * a spinner dialog is shown.
 */
package app.changeusername;

import android.view.View;
import android.widget.Toast;

import app.model.UserInfoModel;

import androidx.fragment.app.FragmentActivity;
import app.util.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;



public final class UsernameSubmitClickListener implements View.OnClickListener {
    public final ChangeUserNameFragment fragment;
    public final UserInfoModel userModel;

    @Override
    public final void onClick(View view) {
        fragment.hideKeyboard();
        CharSequence text = fragment.getEdtUsername().getText();
        if (!(text.length() == 0)) {
            ChangeUserNameViewModel changeUserNameViewModel = fragment.getViewModel();
            String userId = userModel.getUserId();
            String name = fragment.getEdtUsername().getText().toString();
            AppUtils.launch(changeUserNameViewModel.viewModelScope, null, null, new ChangeUserNameJob(userId, name, changeUserNameViewModel, null), 3, null);
            FragmentActivity activity = fragment.getActivity();
            // A new dialog is built on each submit and replaces the one stored on the fragment.
            KProgressHUD progressHud = new KProgressHUD(activity);
            // Stored on the fragment because UserNameSuccessObserver and UserNameErrorObserver read
            // progressDialog back from there.
            fragment.progressDialog = progressHud;
            progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            // Not cancellable, so the user cannot close the spinner by tapping or Back;
            // UserNameSuccessObserver and UserNameErrorObserver close it by posting
            // DismissHudRunnable.
            progressHud.setCancellable(false);
            progressHud.setAnimationSpeed(2);
            // 0.5f dims the screen behind the spinner to half.
            progressHud.setDimAmount(0.5f);
            progressHud.show();
            return;
        }
        Toast.makeText(fragment.requireContext(), "Please, enter your username!", Toast.LENGTH_SHORT).show();
    }

    public UsernameSubmitClickListener(ChangeUserNameFragment fragment, UserInfoModel userModel) {
        this.fragment = fragment;
        this.userModel = userModel;
    }
}
