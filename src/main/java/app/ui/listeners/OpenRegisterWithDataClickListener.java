/*
 * Opens the registration screen from the login screen, with the boolean extra DATA set to true.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torderix.hk_android.ui.login.LoginActivity;
import com.torderix.hk_android.ui.register.RegisterActivity;

public final class OpenRegisterWithDataClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        Bundle bundle = new Bundle();
        // Only this value differs from OpenRegisterClickListener. The flag is put in a Bundle, and
        // putExtras adds it to the intent.
        bundle.putBoolean("DATA", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public OpenRegisterWithDataClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
