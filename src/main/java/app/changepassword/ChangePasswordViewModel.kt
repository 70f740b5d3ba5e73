package app.changepassword

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.Result
import app.event.SingleLiveEvent
import app.model.ChangePasswordReq
import kotlinx.coroutines.launch

class ChangePasswordViewModel : BaseViewModel() {

    val errorMessage = SingleLiveEvent<String>()
    val successMessage = SingleLiveEvent<String>()

    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            val changePasswordReq = ChangePasswordReq(oldPassword = oldPassword, newPassword = newPassword)

            val approvalResp = newsApiOutput { config.changePassword(changePasswordReq) }
            when (approvalResp) {
                is Result.Success -> {
                    val res = approvalResp.data
                    when {
                        res.statusCode == 1 -> {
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
