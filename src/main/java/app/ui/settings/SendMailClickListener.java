package app.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * On click, opens a prefilled email through a chooser.
 */
public final class SendMailClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.settingsFragment;
        int noFlags = SettingsFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        // The rfc822 type narrows the choice to email-capable apps.
        intent.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array, even for one recipient.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "Welcome to [HK Horse Master]");
        intent.putExtra("android.intent.extra.TEXT", "I want to share with you about the [HK Horse Master]... ");
        try {
            // Wrapping in a chooser lets the user pick the app every time.
            settingsFragment.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            // If no app can send, a short toast (duration 0) is shown instead.
            Toast.makeText(settingsFragment.requireContext(), "There are no email clients installed.", 0).show();
        }
    }

    public SendMailClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
