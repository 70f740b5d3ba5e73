/*
 * Fetches one page of notifications and stores it as AppSettings.messages. It then raises
 * AppSettings.activeCount once for each item whose itemId has no non-empty notificationMap entry.
 * Non-success results leave the settings untouched.
 */
package app.splash.viewmodel

import app.event.AppSettings
import app.event.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun getNotification(viewModel: SplashViewModel, currentPage: Int, size: Int) {
    val res = viewModel.newsApiOutput { viewModel.config.getNotifications(currentPage, size) }
    when(res) {
        is Result.Success -> {
            val result = res.data
            AppSettings.messages = result.result
            result.result.forEach {
                // isNullOrEmpty counts both a missing key and an empty value. For example, 3 items
                // with one mapped raise activeCount by 2.
                if (AppSettings.notificationMap[it.itemId].isNullOrEmpty()) {
                    // The count adds onto its previous value, since nothing here resets it first.
                    AppSettings.activeCount += 1
                }
            }
        }
        else -> {}
    }

}

/** [getNotification] as a coroutine block. */
class NotificationCoroutine(
    private val viewModel: SplashViewModel,
    private val currentPage: Int,
    private val size: Int,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and continuation are unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = getNotification(viewModel, currentPage, size)
}
