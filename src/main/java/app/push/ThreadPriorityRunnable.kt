/*
 * Base Runnable that lowers the running thread to background priority.
 */
package app.push

import android.os.Process

@Suppress("SpellCheckingInspection")
open class ThreadPriorityRunnable : Runnable {
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
    }
}
