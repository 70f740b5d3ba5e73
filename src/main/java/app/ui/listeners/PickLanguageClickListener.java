/*
 * Shows the language dialog over the login screen and binds its onLanguageSelected callback to a
 * LanguageChangeHandler for this activity.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.torderix.hk_android.ui.login.LoginActivity;

public final class PickLanguageClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View v) {
        LanguageDialogFragment dialog = new LanguageDialogFragment();
        // The dialog gets an empty arguments Bundle and is shown with an empty tag.
        dialog.setArguments(new Bundle());
        dialog.onLanguageSelected = new LanguageChangeHandler(activity);
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    public PickLanguageClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
