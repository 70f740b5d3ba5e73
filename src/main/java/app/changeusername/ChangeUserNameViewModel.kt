/*
 * Sends a username and full-name change and signals the result through two one-shot events.
 * ChangeUserNameJob forwards to changeUsername so the call can run as a suspend block.
 * changeUsername itself returns at once after launching its work in viewModelScope.
 */
package app.changeusername

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.Result
import app.event.SingleLiveEvent
import app.model.ChangeUsernameReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** [ChangeUserNameViewModel.changeUsername] as a coroutine block. */
class ChangeUserNameJob(
    private val username: String,
    private val fullName: String,
    private val viewModel: ChangeUserNameViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changeUsername(username, fullName)
}

class ChangeUserNameViewModel : BaseViewModel() {

    val errorMessage = SingleLiveEvent<String>()
    val successMessage = SingleLiveEvent<String>()

    fun changeUsername(username: String, fullName: String) {
        viewModelScope.launch {

            val changeUsernameReq = ChangeUsernameReq(username, fullName)
            val userInfoResp = newsApiOutput { config.changeUsername(changeUsernameReq) }
            when (userInfoResp) {
                is Result.Success -> {
                    val res = userInfoResp.data

                    // Both events carry an empty string, so observers can only react to which
                    // event fired. Status code 1 is success; any other status, or an error result,
                    // is failure.
                    when {
                        res.statusCode == 1 -> successMessage.setValue("")

                        else -> errorMessage.setValue("")
                    }
                }
                is Result.Error -> errorMessage.setValue("")
            }
        }
    }
}
