package app.push

import android.app.Activity
import android.content.Intent

/**
 * Opens the app for a tapped notification, passing the notification's extras on.
 */
object NotificationRedirector {
    fun redirect(activity: Activity, intent: Intent) {
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        activity.startActivity(launch.putExtras(intent))
    }
}
