/*
 * Click listener that opens the system contact picker by starting an ACTION_PICK intent on the
 * contacts URI from the settings fragment.
 */
package app.ui.settings;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

public final class ContactPickClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        // Request code 1 is passed back to the fragment with the picked contact's result.
        settingsFragment.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
    }

    public ContactPickClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
