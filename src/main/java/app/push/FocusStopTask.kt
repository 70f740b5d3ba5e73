/*
 * Runnable that sets OSFocusHandler.stopped to true and logs it at debug level.
 */
package app.push

import com.onesignal.OSFocusHandler

object FocusStopTask : Runnable {
    override fun run() {
        OSFocusHandler.stopped = true
        PushCore.log(PushCore.LogLevel.DEBUG, "OSFocusHandler setting stop state: true", null)
    }
}
