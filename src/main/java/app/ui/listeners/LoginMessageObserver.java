package app.ui.listeners;

import android.widget.Toast;

import com.torderix.hk_android.ui.login.LoginActivity;
import androidx.lifecycle.Observer;

public final class LoginMessageObserver implements Observer {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        // An empty message skips the toast. Unlike LoginWelcomeObserver, no screen is opened here.
        if (message.length() > 0) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        activity.dismissProgress();
    }

    public LoginMessageObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
