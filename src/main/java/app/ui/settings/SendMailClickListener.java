/*
 * On click, builds an ACTION_SEND email intent to the support address with a fixed subject and
 * body, and offers it through a chooser titled Send mail.
 */
package app.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

public final class SendMailClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array of recipients, so the single address is wrapped in
        // one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Welcome to [HK Horse Master]");
        intent.putExtra(Intent.EXTRA_TEXT, "I want to share with you about the [HK Horse Master]... ");
        try {
            // createChooser makes the user pick an app each time rather than using a remembered
            // default.
            settingsFragment.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            // If no app can send, a short toast is shown instead.
            Toast.makeText(settingsFragment.requireContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public SendMailClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
