/*
 * Holds one-shot events that carry forgot-password success and error messages.
 */
package app.auth.forgotpass

import app.event.SingleLiveEvent
import app.base.BaseViewModel

class ForgetPassViewModel : BaseViewModel() {
    val errorMessage = SingleLiveEvent<String>()
    val successMessage = SingleLiveEvent<String>()
}
