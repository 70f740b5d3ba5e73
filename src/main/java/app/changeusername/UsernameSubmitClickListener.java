package app.changeusername;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.UserInfoModel;

import d.f.a.e_2;
import d.f.a.g_2;

import g.l.b.p;

import j.k.b.j_2;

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
        j_2.f(changeUserNameFragment, "this$0");
        j_2.f(userInfoModel, "$userModel");
        // The keyboard is hidden first, so it goes away on both the empty and the non-empty path.
        changeUserNameFragment.hideKeyboard();
        EditText editText = changeUserNameFragment.edtUsername;
        if (editText != null) {
            CharSequence text = editText.getText();
            j_2.e(text, "mEdtUsername.text");
            // Only a zero-length field is rejected; whitespace-only text passes.
            if (!(text.length() == 0)) {
                ChangeUserNameViewModel changeUserNameViewModel = changeUserNameFragment.viewModel;
                if (changeUserNameViewModel == null) {
                    j_2.m("viewModel");
                    throw null;
                }
                String userId = userInfoModel.getUserId();
                EditText editText2 = changeUserNameFragment.edtUsername;
                if (editText2 != null) {
                    String obj = editText2.getText().toString();
                    j_2.f(userId, "username");
                    j_2.f(obj, "name");
                    g_2.X(changeUserNameViewModel.viewModelScope, null, null, new ChangeUserNameJob(userId, obj, changeUserNameViewModel, null), 3, null);
                    p activity = changeUserNameFragment.i();
                    e_2 progressHud = new e_2(activity);
                    // Stored on the fragment because ErrorMessageObserver and ToastObserver read
                    // progressDialog back from there.
                    changeUserNameFragment.progressDialog = progressHud;
                    progressHud.e(e_2.b.SPIN_INDETERMINATE);
                    progressHud.c(false);
                    progressHud.f = 2;
                    progressHud.d(0.5f);
                    progressHud.f();
                    return;
                }
                j_2.m("mEdtUsername");
                throw null;
            }
        } else {
            j_2.m("mEdtUsername");
            throw null;
        }
        // Reached only when the field is empty; both null-view paths throw before this point.
        Toast.makeText(changeUserNameFragment.t0(), "Please, enter your username!", 0).show();
    }

    public UsernameSubmitClickListener(ChangeUserNameFragment changeUserNameFragment, UserInfoModel userInfoModel) {
        this.fragment = changeUserNameFragment;
        this.userModel = userInfoModel;
    }
}
