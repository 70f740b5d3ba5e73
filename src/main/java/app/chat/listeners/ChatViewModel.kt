/*
 * Loads chat messages one page at a time and publishes the results through SingleLiveEvent fields
 * that the UI observes. loadMessages runs the request in viewModelScope through newsApiOutput. On
 * success it sets the chosen target list and totalCount together; on error it sets errorMessage
 * instead. A job built from PeriodicTask with a no-op action is started when the view model is
 * constructed and cancelled in onCleared.
 */
package app.chat.listeners

import app.base.BaseViewModel
import app.event.PeriodicTask
import app.event.Result
import app.event.SingleLiveEvent
import app.model.MessageRequest
import app.model.MessageResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ChatViewModel : BaseViewModel() {

    /**
     * Launched in its own CoroutineScope on Dispatchers.IO, not in viewModelScope, so only the
     * cancel in onCleared stops it.
     */
    var periodicTask: Job? = CoroutineScope(Dispatchers.IO).async(block = PeriodicTask(1000L, NoOpAction, null))
    @JvmField
    var sendJob: Job? = null

    val errorMessage = SingleLiveEvent<String>()

    val messages = SingleLiveEvent<List<MessageResponse.MessageModel>>()

    val totalCount = SingleLiveEvent<Int>()

    val sentMessage = SingleLiveEvent<MessageResponse.MessageModel>()

    /**
     * Has the same type as messages, so a caller can pass it as the target of loadMessages to
     * route a page here.
     */
    val historyMessages = SingleLiveEvent<List<MessageResponse.MessageModel>>()

    object NoOpAction : () -> Unit { override fun invoke() {  } }

    override fun onCleared() {
        super.onCleared()
        periodicTask?.cancel()
    }

    /**
     * Requests one page of 50 messages; on success the items (to [target]) and
     * total are published together, on the main thread.
     */
    fun loadMessages(currentPage: Int, target: SingleLiveEvent<List<MessageResponse.MessageModel>> = messages) {
        viewModelScope.launch {
            val messageRequest = MessageRequest(
                app = "HKHorse",
                currPage = currentPage,
                recordOnePage = 50
            )
            val result = newsApiOutput {
                config.getMessages(
                    request = messageRequest
                )
            }
            if (result is Result.Success) {
                target.value = result.data.items
                totalCount.value = result.data.total
            } else if (result is Result.Error) {
                errorMessage.value = ""
            }
        }
    }

}
