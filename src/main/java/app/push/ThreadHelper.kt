package app.push

import com.onesignal.OSUtils

/**
 * Runs a task on a new thread when OSUtils allows it,
 * otherwise on the calling thread.
 */
@Suppress("KDocUnresolvedReference")
open class ThreadHelper {
    fun runOnThread(task: Runnable, threadIdentifier: String) {
        if (OSUtils.isRunningOnMainThread()) {
            val thread = Thread(task, threadIdentifier)
            thread.start()
        } else
            task.run()
    }
}
