package app.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * NotificationRedirectActivity is a super simple
 * Activity to use to wrap redirection, it
 * gets instantly closed after initiating the intent for
 * the notification.
 */
abstract class NotificationRedirectActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationRedirector.redirect(this, getIntent())
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        NotificationRedirector.redirect(this, intent)
        finish()
    }
}
