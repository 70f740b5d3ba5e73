package app.base

import app.event.Result
import app.race.api.ApiService
import app.network.ApiClient
import d.f.a.g_2
import e.a.e0
import e.a.o0
import e.a.t1
import e.a.u
import g.o.a0
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import m.n_2

abstract class BaseViewModel : a0() {

    var config: ApiService? = ApiClient.apiService

    override fun a() {
        super.a()
        // After a() runs, config is null and later callers must handle that.
        config = null
        g_2.i(viewModelJob, null, 1, null)
    }

    val viewModelJob: u = t1(null)
    val viewModelScope: e0 = g_2.a(o0.b_3 + viewModelJob)

    /**
     * Never throws. An n_2 is logged with e.n, timeouts and unknown hosts keep their own
     * exception, and other Throwables keep only their message.
     */
    suspend fun <T> newsApiOutput(block: suspend () -> T): Result<T> {
        return try {
            Result.Success(block())
        } catch (e: n_2) {
            n.a.a.a("API Response " + e.n)
            Result.Error(e)
        } catch (e: SocketTimeoutException) {
            Result.Error(e)
        } catch (e: UnknownHostException) {
            Result.Error(e)
        } catch (e: Throwable) {
            Result.Error(Exception(e.message))
        }
    }
}
