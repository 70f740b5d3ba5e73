/*
 * On click, opens a WhatsApp send link for a fixed phone number by starting an ACTION_VIEW intent
 * from the settings fragment.
 */
package app.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        // Any exception, such as no app being able to open the link, is caught and dropped, so the
        // click then has no visible effect.
        try {
            String url = "https://api.whatsapp.com/send?phone=" + "+85255500000";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            settingsFragment.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public WhatsAppClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
