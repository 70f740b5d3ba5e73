package app.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun CoroutineScope.periodicTask(durationMillis: Long, action: () -> Unit) {
    // A zero or negative period runs the action once instead of looping without delay.
    if (durationMillis <= 0L) {
        action()
        return
    }
    while (true) {
        if (coroutineContext[Job]?.isActive == false) {
            break
        }
        action()
        delay(durationMillis)
    }
}
