/*
 * Runs an action repeatedly with a fixed pause, either as a scope extension or wrapped in
 * PeriodicTask so it can be passed as a suspend block.
 */
package app.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** [periodicTask] as a coroutine block. */
class PeriodicTask(
    private val durationMillis: Long,
    private val action: () -> Unit,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.periodicTask(durationMillis, action)
}

suspend fun CoroutineScope.periodicTask(durationMillis: Long, action: () -> Unit) {
    // A zero or negative interval runs the action once and returns instead of looping.
    if (durationMillis <= 0L) {
        action()
        return
    }
    while (true) {
        // Stops once the scope's job is cancelled; delay also throws CancellationException then,
        // so cancellation ends the loop either way.
        if (coroutineContext[Job]?.isActive == false) {
            break
        }
        action()
        delay(durationMillis)
    }
}
