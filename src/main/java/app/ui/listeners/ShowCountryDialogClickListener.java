package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import app.event.ExtensionsKt;
import com.torderix.hk_android.ui.login.LoginActivity;

public final class ShowCountryDialogClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View v) {
        ExtensionsKt.logDebug(activity.selectedCountry.getFlag());
        String flag = activity.selectedCountry.getFlag();
        // A new dialog is built on every click.
        CountryDialogFragment dialog = new CountryDialogFragment();
        Bundle bundle = new Bundle();
        // The current flag travels under the key FLAG. The chosen country comes back through a
        // LoginCountrySelectedHandler bound to this activity.
        bundle.putString("FLAG", flag);
        dialog.setArguments(bundle);
        dialog.onCountrySelected = new LoginCountrySelectedHandler(activity);
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    public ShowCountryDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
