/*
 * Opens the registration screen from the login screen, with the boolean extra DATA set to false.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torderix.hk_android.ui.login.LoginActivity;
import com.torderix.hk_android.ui.register.RegisterActivity;

public final class OpenRegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        Bundle bundle = new Bundle();
        // This false is the only difference from OpenRegisterWithDataClickListener, which puts
        // true under the same DATA key.
        bundle.putBoolean("DATA", false);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public OpenRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
