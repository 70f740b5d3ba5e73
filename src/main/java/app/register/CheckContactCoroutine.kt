/*
 * Sends the email and phone number to the backend check and turns the reply into exactly one of
 * three view-model events, or none if the call fails. CheckContactCoroutine only wraps
 * checkContact as a block that takes a CoroutineScope.
 */
package app.register

import app.event.Result
import app.model.EmailPhoneRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun checkContact(viewModel: RegisterViewModel, email:String, phoneNumber:String) {
    val res = viewModel.newsApiOutput { viewModel.config.checkEmailAndPhoneNumber(EmailPhoneRequest(phone = phoneNumber, email = email)) }
    when(res) {
        is Result.Success -> {
            // Email is tested first, so when both flags are 1 only emailError fires.
            // contactValidated fires only when neither flag is 1.
            if (res.data.email == 1) {
                viewModel.emailError.value = ""
            }
            else if (res.data.phone == 1) {
                viewModel.phoneError.value = ""
            }
            else {
                viewModel.contactValidated.value = ""
            }
        }
        is Result.Error -> {
        }
    }
}

/** [checkContact] as a coroutine block. */
class CheckContactCoroutine(
    private val phoneNumber: String,
    private val email: String,
    private val viewModel: RegisterViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and continuation are unused. The stored fields are reordered because checkContact
     * takes email before phone.
     */
    override suspend fun invoke(scope: CoroutineScope) = checkContact(viewModel, email, phoneNumber)
}
