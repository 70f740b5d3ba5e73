/*
 * Sends a forgot-password request for the given email and reports the outcome through the view
 * model's success or error events. A wrapper class exposes the same call as a suspending block
 * that takes a coroutine scope.
 */
package app.auth.forgotpass

import app.event.Result
import app.model.ForgetPassRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ForgetPassViewModel.forgetPass(email : String){
    val forgetPassRequest = ForgetPassRequest(email)

    val response = newsApiOutput {
        config.forgetPassword(forgetPassRequest)
    }
    if (response is Result.Success) {
        // A Success result is not enough: only a server status of exactly 1 counts as sent, and
        // any other status forwards the server's message as an error.
        if (response.data.status == 1) {
            successMessage.setValue("New password has send to your email! Please check your email")
        } else {
            errorMessage.setValue(response.data.message)
        }
    } else {
        when (response) {
            else -> {
                errorMessage.setValue("")
            }
        }
    }

}

/** [forgetPass] as a coroutine block. */
class ForgetPasswordRequestCoroutine(
    private val email: String,
    private val viewModel: ForgetPassViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.forgetPass(email)
}
