/*
 * Reacts to the agent payment check on the login screen. True opens the payment screen. False
 * shows a short toast that names the app and tells the user to call the agent. In both cases the
 * progress indicator is hidden afterwards.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.torderix.hk_android.ui.login.LoginActivity;
import com.torderix.hkandroid.R;
import androidx.lifecycle.Observer;

public final class LoginAgentObserver implements Observer {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object value) {
        // A null value throws when it is unboxed in the if, so progress would stay shown.
        Boolean allowed = (Boolean) value;
        if (allowed) {
            activity.openPayment();
        } else {
            Toast.makeText(activity,
                    new StringBuilder("You can't login to ").append(activity.getString(R.string.app_name))
                            .append(". Call the agent !").toString(),
                    Toast.LENGTH_SHORT).show();
        }
        activity.dismissProgress();
    }

    public LoginAgentObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
