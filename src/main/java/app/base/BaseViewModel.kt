/*
 * Base for view models that call the API. Each one holds the shared ApiClient service and a
 * main-dispatcher scope built on viewModelJob. newsApiOutput wraps a suspending call into a
 * Result. onCleared cancels the job and every coroutine started in that scope.
 */
package app.base

import app.event.Result
import app.race.api.ApiService
import app.network.ApiClient
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import retrofit2.HttpException
import timber.log.Timber
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseViewModel : ViewModel() {

    var config: ApiService = ApiClient.apiService

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * This must stay declared above viewModelScope, because properties initialise top to bottom. A
     * SupervisorJob lets one child fail without cancelling its siblings.
     */
    val viewModelJob: CompletableJob = SupervisorJob()
    @JvmField
    val viewModelScope: CoroutineScope = AppUtils.createScope(Dispatchers.Main + viewModelJob)

    /**
     * Never throws. An HttpException is logged with its code, timeouts and unknown hosts keep their own
     * exception, and other Throwables keep only their message.
     */
    suspend fun <T : Any> newsApiOutput(block: suspend () -> T): Result<T> {
        return try {
            Result.Success(block())
        } catch (e: HttpException) {
            Timber.d("API Response " + e.code())
            Result.Error(e)
        } catch (e: SocketTimeoutException) {
            Result.Error(e)
        } catch (e: UnknownHostException) {
            Result.Error(e)
        } catch (e: Throwable) {
            // This catch also takes CancellationException, so a cancelled block returns an Error
            // instead of propagating.
            Result.Error(Exception(e.message))
        }
    }
}
