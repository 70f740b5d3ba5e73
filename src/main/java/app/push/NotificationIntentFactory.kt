/*
 * Builds the intents that open a tapped notification. buildOpenIntent targets the opened-receiver
 * activity and carries the Android notification id as an extra, and buildPendingIntent wraps such
 * an intent for the notification.
 */
package app.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.onesignal.NotificationOpenedReceiver
import com.onesignal.NotificationOpenedReceiverAndroid22AndOlder

class NotificationIntentFactory(val context: Context) {
    val receiverClass: Class<*> = NotificationOpenedReceiver::class.java
    @Suppress("DEPRECATION")
    val receiverAndroid22Class: Class<*> = NotificationOpenedReceiverAndroid22AndOlder::class.java

    /**
     * The notification id is the request code, so notifications with different ids get separate
     * PendingIntents, and FLAG_UPDATE_CURRENT refreshes the extras when an id is reused.
     */
    fun buildPendingIntent(androidNotificationId: Int, oneSignalIntent: Intent): PendingIntent? {
        return PendingIntent.getActivity(
            context, androidNotificationId, oneSignalIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE)
    }

    fun buildOpenIntent(androidNotificationId: Int): Intent {
        return Intent(context, receiverClass)
            .putExtra(
                "androidNotificationId",
                androidNotificationId
            )
            .addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
