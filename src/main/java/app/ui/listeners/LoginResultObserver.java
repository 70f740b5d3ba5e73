/*
 * Routes the user after login, using the emitted PaymentStatus and the user stored in UserPrefs.
 * Status "0" or "0A" with a due date leads to payment, and it goes through the agent check first
 * when the stored pidd is positive. Every other case shows a welcome toast and opens the
 * dashboard. Progress is hidden after every branch.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.torderix.hk_android.ui.login.LoginActivity;

import java.util.Objects;

import app.model.PaymentStatus;
import app.model.UserInfoModel;
import app.prefs.UserPrefs;
import androidx.lifecycle.Observer;

public final class LoginResultObserver implements Observer {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object value) {
        PaymentStatus status = (PaymentStatus) value;
        UserInfoModel userInfoModel = UserPrefs.INSTANCE.getUser();
        String paymentStatus = status.getPaymentStatus();
        // Because Objects.equals is used, a null payment status falls through to the dashboard
        // branch.
        if (Objects.equals(paymentStatus, "0") || Objects.equals(paymentStatus, "0A")) {
            String dueDate = status.getDuedate();
            // A missing or empty due date counts as nothing due, even when the code is "0".
            if (dueDate == null || dueDate.length() == 0) {
                Toast.makeText(activity, "Welcome to HK Horse Master", Toast.LENGTH_SHORT).show();
                activity.openDashboard();
            } else if (userInfoModel.getPidd() > 0) {
                // pidd is sent as its decimal string, so 42 becomes "42".
                activity.getLoginViewModel().checkAgentSupportPayment(String.valueOf(userInfoModel.getPidd()));
            } else {
                activity.openPayment();
            }
        } else {
            Toast.makeText(activity, "Welcome to HK Horse Master", Toast.LENGTH_SHORT).show();
            activity.openDashboard();
        }
        activity.dismissProgress();
    }

    public LoginResultObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
