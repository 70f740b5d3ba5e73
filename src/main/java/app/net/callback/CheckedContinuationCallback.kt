package app.net.callback

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class CheckedContinuationCallback(private val continuation: CompletableDeferred<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.completeExceptionally(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Non-2xx responses fail the deferred with HttpException; a successful response with a
        // null body (204 No Content) fails it with a NullPointerException.
        val body = response.body()
        if (response.isSuccessful && body != null) continuation.complete(body)
        else if (response.isSuccessful) continuation.completeExceptionally(NullPointerException("Response body is null"))
        else continuation.completeExceptionally(HttpException(response))
    }
}
