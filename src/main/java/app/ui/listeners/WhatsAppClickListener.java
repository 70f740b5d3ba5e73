/*
 * Opens a WhatsApp send link for a fixed phone number, through whatever app handles a view intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torderix.hk_android.ui.login.LoginActivity;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View v) {
        // Any exception is swallowed, for example when no app can open the link, so in that case
        // the click does nothing.
        try {
            String url = "https://api.whatsapp.com/send?phone=" + "+15550100000";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public WhatsAppClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
