/*
 * Checks how BaseViewModel.newsApiOutput turns a block's outcome into a Result. A returned value
 * becomes Success. HTTP, timeout and unknown-host failures pass through as the very same exception
 * object. Any other exception is replaced by a plain Exception that keeps only the message.
 */
package app.base

import app.event.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /**
     * An empty subclass is enough, since only the inherited newsApiOutput is exercised.
     */
    private val viewModel = object : BaseViewModel() {}

    /**
     * runBlocking runs the suspend call synchronously, so its result can be asserted directly.
     */
    private fun outcome(block: () -> String) = runBlocking { viewModel.newsApiOutput { block() } }

    @Test
    fun newsApiOutputWrapsEveryOutcome() {
        assertEquals(Result.Success("ok"), outcome { "ok" })

        val http = HttpException(Response.error<String>(500, ResponseBody.create(MediaType.parse("text/plain"), "")))
        val timeout = SocketTimeoutException()
        val unknownHost = UnknownHostException()
        for (failure in listOf(http, timeout, unknownHost)) {
            assertSame(failure, (outcome { throw failure } as Result.Error).exception)
        }
        // any other failure keeps only its message
        val other = (outcome { throw IllegalStateException("boom") } as Result.Error).exception
        // An exact class check: the thrown IllegalStateException itself would fail it.
        assertEquals(Exception::class.java, other.javaClass)
        assertEquals("boom", other.message)
    }
}
