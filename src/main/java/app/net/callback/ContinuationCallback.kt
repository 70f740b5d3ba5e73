/*
 * Retrofit callback that completes a deferred with the whole Response, error statuses included,
 * and fails it only with the throwable passed to onFailure.
 */
package app.net.callback

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ContinuationCallback(private val continuation: CompletableDeferred<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.completeExceptionally(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.complete(response)
    }
}
