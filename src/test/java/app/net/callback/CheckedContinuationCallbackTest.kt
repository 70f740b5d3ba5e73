/*
 * Checks that CheckedContinuationCallback completes its deferred with a NullPointerException when
 * a successful response has no body.
 */
package app.net.callback

import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertTrue
import java.lang.reflect.Proxy
import org.junit.Test
import retrofit2.Call
import retrofit2.Response

class CheckedContinuationCallbackTest {

    @Test
    fun anEmptySuccessfulReplyFailsTheDeferredInsteadOfLeavingItOpen() {
        val deferred = CompletableDeferred<Any>()
        @Suppress("UNCHECKED_CAST")
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call<Any>
        CheckedContinuationCallback(deferred).onResponse(call, Response.success<Any>(204, null as Any?))
        assertTrue(deferred.isCompleted && deferred.getCompletionExceptionOrNull() is NullPointerException)
    }
}
