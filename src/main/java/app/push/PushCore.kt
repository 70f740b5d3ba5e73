package app.push

import android.app.Activity
import android.util.Log
import org.json.JSONArray

/**
 * The push core the push helpers report to: its log, the in-app message controller and the
 * permission status.
 */
object PushCore {
    enum class LogLevel { DEBUG }

    enum class PermissionStatus { PERMISSION_DENIED }

    fun log(level: LogLevel, message: String, throwable: Throwable?) {
        Log.d("PushCore", "$level $message", throwable)
    }

    fun showMessages(activity: Activity, messages: JSONArray) {
        log(LogLevel.DEBUG, "${messages.length()} in-app messages for ${activity.localClassName}", null)
    }

    fun getInAppController(): InAppController = InAppController

    object InAppController {
        fun show(messageId: String) {
            log(LogLevel.DEBUG, "Showing in-app message $messageId", null)
        }
    }
}
