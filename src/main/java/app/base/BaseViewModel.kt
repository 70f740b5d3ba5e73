package app.base

import app.event.Result
import app.race.api.ApiService
import app.network.ApiClient
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import retrofit2.HttpException
import timber.log.Timber
import e.a.e0
import e.a.o0
import e.a.t1
import e.a.u
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseViewModel : ViewModel() {

    var config: ApiService? = ApiClient.apiService

    override fun a() {
        super.a()
        // After a() runs, config is null and later callers must handle that.
        config = null
        AppUtils.i(viewModelJob, null, 1, null)
    }

    val viewModelJob: u = t1(null)
    val viewModelScope: e0 = AppUtils.createScope(o0.b_3 + viewModelJob)

    /**
     * Never throws. An HttpException is logged with e.n, timeouts and unknown hosts keep their own
     * exception, and other Throwables keep only their message.
     */
    suspend fun <T> newsApiOutput(block: suspend () -> T): Result<T> {
        return try {
            Result.Success(block())
        } catch (e: HttpException) {
            Timber.d("API Response " + e.n)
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
