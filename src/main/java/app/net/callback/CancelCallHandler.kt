package app.net.callback

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call

/**
 * Cancels the call when the deferred is cancelled.
 */
internal class CancelCallHandler(
        private val continuation: CompletableDeferred<*>,
        private val call: Call<*>
) : (Throwable?) -> Unit {
    /**
     * Runs on every completion, but cancels the call only when the deferred was cancelled.
     */
    override fun invoke(cause: Throwable?): Unit {
        if (continuation.isCancelled) call.cancel()
    }
}
