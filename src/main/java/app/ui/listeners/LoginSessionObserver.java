/*
 * Ignores the emitted value and decides only from the stored user. With no payment days left, it
 * goes to payment, through the agent check when pidd is positive. Otherwise it posts a welcome
 * line to loginInfo. Progress is hidden afterwards.
 */
package app.ui.listeners;

import com.torderix.hk_android.ui.login.LoginActivity;

import app.model.UserInfoModel;
import app.prefs.UserPrefs;
import androidx.lifecycle.Observer;

public final class LoginSessionObserver implements Observer {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object value) {
        UserInfoModel userInfoModel = UserPrefs.INSTANCE.getUser();
        if (userInfoModel.getPaymentDateCount() <= 0) {
            if (userInfoModel.getPidd() > 0) {
                activity.getLoginViewModel().checkAgentSupportPayment(String.valueOf(userInfoModel.getPidd()));
            } else {
                activity.openPayment();
            }
        } else {
            // The id and text are joined with a comma, so user id 7 gives "7,Welcome to HK Horse
            // Master".
            activity.getLoginViewModel().loginInfo.setValue(userInfoModel.getUserId() + ",Welcome to HK Horse Master");
        }
        activity.dismissProgress();
    }

    public LoginSessionObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
