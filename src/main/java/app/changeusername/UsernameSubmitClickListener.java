package app.changeusername;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.UserInfoModel;

import androidx.fragment.app.FragmentActivity;
import app.util.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import kotlin.jvm.internal.Intrinsics;



/**
 * Submit handler for the username form. An empty field shows a toast and starts nothing. Otherwise
 * a job is built from the stored user id and the typed name, and a spinner dialog is shown.
 */
public final class UsernameSubmitClickListener implements View.OnClickListener {
    public final ChangeUserNameFragment fragment;
    public final UserInfoModel userModel;

    @Override
    public final void onClick(View view) {
        ChangeUserNameFragment changeUserNameFragment = this.fragment;
        UserInfoModel userInfoModel = this.userModel;
        int i = ChangeUserNameFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(changeUserNameFragment, "this$0");
        Intrinsics.checkNotNullParameter(userInfoModel, "$userModel");
        // The keyboard is hidden first, so it goes away on both the empty and the non-empty path.
        changeUserNameFragment.hideKeyboard();
        EditText editText = changeUserNameFragment.edtUsername;
        if (editText != null) {
            CharSequence text = editText.getText();
            Intrinsics.checkNotNullExpressionValue(text, "mEdtUsername.text");
            // Only a zero-length field is rejected; whitespace-only text passes.
            if (!(text.length() == 0)) {
                ChangeUserNameViewModel changeUserNameViewModel = changeUserNameFragment.viewModel;
                if (changeUserNameViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String userId = userInfoModel.getUserId();
                EditText editText2 = changeUserNameFragment.edtUsername;
                if (editText2 != null) {
                    String obj = editText2.getText().toString();
                    Intrinsics.checkNotNullParameter(userId, "username");
                    Intrinsics.checkNotNullParameter(obj, "name");
                    AppUtils.launch(changeUserNameViewModel.viewModelScope, null, null, new ChangeUserNameJob(userId, obj, changeUserNameViewModel, null), 3, null);
                    FragmentActivity activity = changeUserNameFragment.getActivity();
                    KProgressHUD progressHud = new KProgressHUD(activity);
                    // Stored on the fragment because UserNameSuccessObserver and UserNameErrorObserver read
                    // progressDialog back from there.
                    changeUserNameFragment.progressDialog = progressHud;
                    progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    progressHud.setCancellable(false);
                    progressHud.setAnimationSpeed(2);
                    progressHud.setDimAmount(0.5f);
                    progressHud.show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mEdtUsername");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mEdtUsername");
            throw null;
        }
        // Reached only when the field is empty; both null-view paths throw before this point.
        Toast.makeText(changeUserNameFragment.requireContext(), "Please, enter your username!", 0).show();
    }

    public UsernameSubmitClickListener(ChangeUserNameFragment changeUserNameFragment, UserInfoModel userInfoModel) {
        this.fragment = changeUserNameFragment;
        this.userModel = userInfoModel;
    }
}
