package app.changepassword;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torderix.hk_android.ui.change_password.ChangePasswordFragment;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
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
        // null-checked before its id is compared. A null field ends the click with a
        // NullPointerException from throw null, even when a later key was pressed, so all these
        // views must be bound before the pad is used.
        int id = view.getId();
        TextView textView = fragment.tvNumber1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvNumber1");
            throw null;
        } else if (id == textView.getId()) {
            // Each digit key passes the current password together with its own digit string to
            // setPassword.
            fragment.setPassword(fragment.password + "1");
        } else {
            TextView textView2 = fragment.tvNumber2;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvNumber2");
                throw null;
            } else if (id == textView2.getId()) {
                fragment.setPassword(fragment.password + "2");
            } else {
                TextView textView3 = fragment.tvNumber3;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvNumber3");
                    throw null;
                } else if (id == textView3.getId()) {
                    fragment.setPassword(fragment.password + "3");
                } else {
                    TextView textView4 = fragment.tvNumber4;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTvNumber4");
                        throw null;
                    } else if (id == textView4.getId()) {
                        fragment.setPassword(fragment.password + "4");
                    } else {
                        TextView textView5 = fragment.tvNumber5;
                        if (textView5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvNumber5");
                            throw null;
                        } else if (id == textView5.getId()) {
                            fragment.setPassword(fragment.password + "5");
                        } else {
                            TextView textView6 = fragment.tvNumber6;
                            if (textView6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvNumber6");
                                throw null;
                            } else if (id == textView6.getId()) {
                                fragment.setPassword(fragment.password + "6");
                            } else {
                                TextView textView7 = fragment.tvNumber7;
                                if (textView7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTvNumber7");
                                    throw null;
                                } else if (id == textView7.getId()) {
                                    fragment.setPassword(fragment.password + "7");
                                } else {
                                    TextView textView8 = fragment.tvNumber8;
                                    if (textView8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mTvNumber8");
                                        throw null;
                                    } else if (id == textView8.getId()) {
                                        fragment.setPassword(fragment.password + "8");
                                    } else {
                                        TextView textView9 = fragment.tvNumber9;
                                        if (textView9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mTvNumber9");
                                            throw null;
                                        } else if (id == textView9.getId()) {
                                            fragment.setPassword(fragment.password + "9");
                                        } else {
                                            TextView textView10 = fragment.tvNumber0;
                                            if (textView10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mTvNumber0");
                                                throw null;
                                            } else if (id == textView10.getId()) {
                                                fragment.setPassword(fragment.password + "0");
                                            } else {
                                                FrameLayout frameLayout = fragment.btnRemove;
                                                if (frameLayout == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBtnRemove");
                                                    throw null;
                                                } else if (id == frameLayout.getId()) {
                                                    // An empty password is left alone. Without this
                                                    // check, substring(0, -1) would throw
                                                    // StringIndexOutOfBoundsException.
                                                    if (fragment.password.length() > 0) {
                                                        String password = fragment.password;
                                                        // Drops the last character: "1234" becomes "123".
                                                        String substring = password.substring(0, password.length() - 1);
                                                        fragment.setPassword(substring);
                                                    }
                                                } else {
                                                    TextView textView11 = fragment.btnOk;
                                                    if (textView11 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBtnOk");
                                                        throw null;
                                                    } else if (id == textView11.getId()) {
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
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by every key, and by ids matching no key, so the shown text always tracks
        // password. Only the empty-password OK path returns before this point.
        TextView textView12 = fragment.tvPassword;
        if (textView12 != null) {
            textView12.setText(fragment.password);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTvPassword");
        throw null;
    }

    public NumberPadClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }
}
