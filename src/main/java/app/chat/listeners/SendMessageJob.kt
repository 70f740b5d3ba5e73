package app.chat.listeners

import app.event.Result
import app.event.SocketManager
import app.model.ChatMessageReq
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** [SendMessageJob.execute] as a coroutine block. */
class SendMessageCoroutine(
    private val message: String,
    private val senderId: String,
    private val senderName: String,
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SendMessageJob(message, senderId, senderName, viewModel).execute()
}

class SendMessageJob(
    private val message: String,
    private val senderId : String,
    private val senderName : String,
    private val viewModel: ChatViewModel
) {
    /**
     * Sends the chat message over the socket when it is connected, then posts it to the API.
     *
     * On a response with status 1 the returned message is published to the view model,
     * otherwise the error message is cleared to an empty string.
     */
    suspend fun execute() {

        val newMessage = ChatMessageReq(
            "HKHorse",
            message,
            "[ALL]",
            senderId,
            "1",
            senderName
        )
        val gson = Gson()
        val jsonMessage = gson.toJson(newMessage)

        // The socket send is skipped when this flag is false, but the API post below still runs in
        // both cases.
        if (SocketManager.chatSocket.connected()) {
            Timber.d("sendMessage")
            SocketManager.chatSocket.emit("chatMessage", jsonMessage)
        }

        // The same request object that was serialized for the socket is posted here, so both paths
        // carry identical fields.
        val result = viewModel.newsApiOutput { viewModel.config.sendChatMessage(newMessage) }
        if (result is Result.Success) {
            if(result.data.stt == 1){
                viewModel.sentMessage.value = result.data.res
            }else{
                viewModel.errorMessage.value = ""
            }
        } else if (result is Result.Error) {
            viewModel.errorMessage.value = ""
        }
    }
}
