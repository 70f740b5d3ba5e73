/*
 * Opens a country picker when clicked, seeding it with the flag of the activity's current country
 * model and sending the user's choice to a handler bound to the same activity.
 */
package app.register;

import android.os.Bundle;
import android.view.View;

import com.torderix.hk_android.ui.register.RegisterActivity;

import app.event.ExtensionsKt;
import app.ui.listeners.CountryDialogFragment;

public final class FlagDialogClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public FlagDialogClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExtensionsKt.logDebug(activity.mCountryModel.getFlag());
        String flag = activity.mCountryModel.getFlag();
        CountryDialogFragment dialog = new CountryDialogFragment();
        Bundle bundle = new Bundle();
        // The flag travels in the arguments Bundle under the key FLAG; unlike the handler field
        // set next, arguments are kept when the fragment manager recreates the fragment.
        bundle.putString("FLAG", flag);
        dialog.setArguments(bundle);
        dialog.onCountrySelected = new RegisterCountrySelectedHandler(activity);
        dialog.show(activity.getSupportFragmentManager(), "");
    }
}
