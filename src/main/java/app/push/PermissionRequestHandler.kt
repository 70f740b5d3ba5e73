/*
 * Logs each notification permission result through PushCore at debug level and does nothing else.
 */
package app.push

object PermissionRequestHandler {
    fun onResult(fromSettingsAlert: Boolean, status: PushCore.PermissionStatus) {
        PushCore.log(PushCore.LogLevel.DEBUG, "Notification permission result: $status (settings alert: $fromSettingsAlert)", null)
    }
}
