package app.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a WhatsApp chat link for one fixed number through a plain VIEW intent.
 */
public final class WhatsAppClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.settingsFragment;
        int noFlags = SettingsFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // Any exception is caught, including when no app can handle the link. In that case the
        // click does nothing.
        try {
            String str = "+85255500000";
            String str2 = "https://api.whatsapp.com/send?phone=" + str;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str2));
            settingsFragment.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public WhatsAppClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
