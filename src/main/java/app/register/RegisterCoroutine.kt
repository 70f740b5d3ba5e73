/*
 * Submits a registration request and reports the outcome through the view model. Status 1 posts
 * registerSuccess and saves the phone number in UserPrefs. Any other status posts the server's
 * message as registerError. A failed call posts a fixed error text. RegisterCoroutine runs this as
 * a scope block and ignores the scope.
 */
package app.register

import app.event.Result
import app.model.RegisterRequest
import app.prefs.UserPrefs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun register(viewModel: RegisterViewModel, request: RegisterRequest) {
    val res = viewModel.newsApiOutput { viewModel.config.register(request) }
    when (res) {
        is Result.Success -> {
            if (res.data.status == 1) {
                viewModel.registerSuccess.value = "Register Success!"
                UserPrefs.setPhoneNumber(request.phone)
            } else viewModel.registerError.value = res.data.message
        }

        is Result.Error -> {
            // error
            viewModel.registerError.value = "Register Fail!"
        }
    }
}

/** [register] as a coroutine block. */
class RegisterCoroutine(
    private val viewModel: RegisterViewModel,
    private val request: RegisterRequest,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = register(viewModel, request)
}
