/*
 * Fetches notifications through the inherited newsApiOutput wrapper and config.getNotifications,
 * then reports the outcome through two one-shot SingleLiveEvent fields. On success the list is
 * stored in AppSettings.messages and AppSettings.activeCount is raised once per item whose itemId
 * has no non-empty notificationMap entry. Any other Result posts an empty string on errorLiveData,
 * so observers learn only that the fetch failed, not why.
 */
package app.ui.notifications

import app.base.BaseViewModel
import app.event.AppSettings
import app.event.Result
import app.event.SingleLiveEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationHistoryViewModel : BaseViewModel() {

    val successLiveData = SingleLiveEvent<Boolean>()
    val errorLiveData = SingleLiveEvent<String>()

    /**
     * The defaults ask for the first page with up to 1000 items in a single request.
     */
    fun getNotification(pageIndex: Int = 1, pageSize: Int = 1000) {
        viewModelScope.launch {
            val notificationsRes = newsApiOutput {
                config.getNotifications(
                    pageIndex,
                    pageSize
                )
            }
            when (notificationsRes) {
                is Result.Success -> {

                    AppSettings.messages = notificationsRes.data.result

                    // count notifications that have no entry in the map yet
                    notificationsRes.data.result.forEach {
                        // For example, three items where two have no map entry add 2 to
                        // activeCount.
                        if (AppSettings.notificationMap[it.itemId].isNullOrEmpty()) {
                            AppSettings.activeCount++
                        }

                    }

                    successLiveData.value = true
                }
                else -> {
                    errorLiveData.value = ""
                }
            }
        }
    }

}

/** [NotificationHistoryViewModel.getNotification] as a coroutine block. */
class GetNotificationCoroutine(
    private val viewModel: NotificationHistoryViewModel,
    private val pageIndex: Int,
    private val pageSize: Int,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * getNotification launches its own coroutine and returns at once, so this invoke finishes
     * before the fetch does.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getNotification(pageIndex, pageSize)
}
