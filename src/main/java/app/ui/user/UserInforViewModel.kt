/*
 * Repeats the login request using the device details and the password and user id kept in
 * UserPrefs. It reports the outcome through two single-shot events. A statusCode of 1 makes the
 * returned profile the stored user and sets the logged-in flag. Any other status, or a failed
 * call, clears the flag and posts to errorLiveData. The coroutine runs in viewModelScope, so it
 * ends when the view model is cleared.
 */
package app.ui.user

import app.base.BaseViewModel
import app.event.AppSettings
import app.event.Result
import app.event.SingleLiveEvent
import app.event.getAndroidId
import app.event.getManufacturer
import app.event.getModel
import app.event.getPlatform
import app.event.getSerial
import app.event.isEmulator
import app.event.logDebug
import app.model.LoginReq
import app.prefs.UserPrefs
import kotlinx.coroutines.launch

class UserInforViewModel : BaseViewModel() {
    val errorLiveData = SingleLiveEvent<String>()
    val successLiveData = SingleLiveEvent<String>()

    /** Logs in again with the saved password, so the stored user takes the server's new profile. */
    fun login() {
        viewModelScope.launch {
            // The username is the stored userId, and the password falls back to an empty string
            // when none is saved.
            var loginReq = LoginReq(
                app = "HKHorse",
                isvirtual = isEmulator().toString(),
                lang = AppSettings.language,
                manufacturer = getManufacturer(),
                model = getModel(),
                password = UserPrefs.prefs.getString("PASS_WORD", "") ?: "",
                platform = getPlatform(),
                serial = getSerial(),
                status = "",
                uid = getAndroidId(),
                username = UserPrefs.getUser().userId.toString(),
                uuid = getAndroidId(),
                verifyCode = ""

            )

            // The call yields a Result, and the code below handles its Success and Error cases.
            val loginRs = newsApiOutput { config.login(loginReq) }
            when (loginRs) {
                is Result.Success -> {
                    ("login statusCode=" + loginRs.data.statusCode).logDebug()

                    // Only status 1 counts. A successful response carrying any other code is still
                    // treated as a failed login.
                    if (loginRs.data.statusCode == 1) {
                        UserPrefs.setUser(loginRs.data.response)
                        UserPrefs.setLoggedIn(true)
                        UserPrefs.setPhoneNumber(loginRs.data.response.phoneNumber)
                        successLiveData.value =
                            loginRs.data.response.userId +",Welcome to HK Horse Master"
                    } else {
                        // The message is set before the flag is cleared, so an observer running
                        // synchronously still sees the old flag.
                        errorLiveData.value = "Login fail!"
                        UserPrefs.setLoggedIn(false)

                    }

                }
                is Result.Error -> {
                    // A failed call posts an empty message rather than any error detail.
                    errorLiveData.value =
                        ""
                    UserPrefs.setLoggedIn(false)
                }
            }

        }
    }
}
