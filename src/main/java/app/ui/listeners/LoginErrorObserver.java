package app.ui.listeners;

import android.widget.Toast;

import com.torderix.hk_android.ui.login.LoginActivity;

public final class LoginErrorObserver implements g.o.s {
    public final LoginActivity activity;

    @Override
    public final void a(Object t) {
        String message = (String) t;
        // An empty message skips the toast, but openMain and dismissProgress always run.
        if (message.length() > 0) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        activity.openMain();
        activity.dismissProgress();
    }

    public LoginErrorObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
