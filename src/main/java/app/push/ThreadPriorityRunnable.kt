package app.push

import android.os.Process

@Suppress("SpellCheckingInspection")
open class ThreadPriorityRunnable : Runnable {
    override fun run() {
        val thread = Thread.currentThread()
        thread.priority = Process.THREAD_PRIORITY_BACKGROUND
    }
}
