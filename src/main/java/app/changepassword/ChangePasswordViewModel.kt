/*
 * Changes a user's password over the network and reports the outcome through two one-shot events.
 * changePassword launches a coroutine in viewModelScope and sends the request through
 * newsApiOutput. On status code 1 it saves the new password to UserPrefs and then posts success.
 * Any other status, or an error result, posts the same error text. ChangePasswordJob wraps that
 * call as a suspend block and uses the stored password as the old one.
 */
package app.changepassword

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.Result
import app.event.SingleLiveEvent
import app.model.ChangePasswordReq
import app.prefs.UserPrefs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChangePasswordViewModel : BaseViewModel() {

    val errorMessage = SingleLiveEvent<String>()
    val successMessage = SingleLiveEvent<String>()

    fun changePassword(userId: String, oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            val changePasswordReq = ChangePasswordReq(userId = userId, oldPassword = oldPassword, newPassword = newPassword)

            val approvalResp = newsApiOutput { config.changePassword(changePasswordReq) }
            when (approvalResp) {
                is Result.Success -> {
                    val res = approvalResp.data
                    when {
                        // Only status code 1 counts as success. The password is stored first, so
                        // an observer of successMessage that reads UserPrefs already sees the new
                        // value.
                        res.statusCode == 1 -> {
                            UserPrefs.setPassword(newPassword)
                            successMessage.setValue("Change password success!")
                        }
                        else -> {
                            errorMessage.setValue("Check your password!")
                        }
                    }
                }
                is Result.Error -> {
                    errorMessage.setValue("Check your password!")
                }
            }
        }
    }

}

/** [ChangePasswordViewModel.changePassword] of [userId]'s saved password to [password], as a coroutine block. */
class ChangePasswordJob(
    private val userId: String,
    private val password: String,
    private val viewModel: ChangePasswordViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Falls back to an empty old password when none is saved under PASS_WORD.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.changePassword(userId, UserPrefs.prefs.getString("PASS_WORD", "") ?: "", password)
}
