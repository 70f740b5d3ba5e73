/*
 * Holds one-shot events that the registration calls post to the screen. checkContact posts
 * emailError, phoneError and contactValidated with empty strings.
 */
package app.register

import app.base.BaseViewModel
import app.event.SingleLiveEvent

class RegisterViewModel: BaseViewModel() {
    val registerError = SingleLiveEvent<String>()
    val registerSuccess = SingleLiveEvent<String>()
    val emailError = SingleLiveEvent<String>()
    val phoneError = SingleLiveEvent<String>()
    val contactValidated = SingleLiveEvent<String>()

}
