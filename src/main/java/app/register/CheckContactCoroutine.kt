package app.register

import app.event.Result
import app.model.EmailPhoneRequest

suspend fun checkContact(viewModel: RegisterViewModel, email:String, phoneNumber:String) {
    val res = viewModel.newsApiOutput { viewModel.config.checkEmailAndPhoneNumber(EmailPhoneRequest(email, phoneNumber)) }
    // The email flag is checked first, so when both flags equal 1 only emailError fires.
    // Result.Error posts nothing.
    when(res) {
        is Result.Success -> {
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
