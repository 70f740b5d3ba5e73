/*
 * Shows the login message as a toast when it is non-empty, then opens the dashboard and dismisses
 * progress.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.torderix.hk_android.ui.login.LoginActivity;
import androidx.lifecycle.Observer;

public final class LoginWelcomeObserver implements Observer {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object value) {
        // The cast assumes a String. A null value throws NullPointerException at length() below.
        String message = (String) value;
        // An empty message skips the toast, but openMain and dismissProgress always run.
        if (message.length() > 0) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        activity.openDashboard();
        activity.dismissProgress();
    }

    public LoginWelcomeObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
