/*
 * Runs a device login against the server and applies the outcome only if a server version check
 * does not block it. Login and then getVersion both go through viewModel.newsApiOutput on
 * viewModel.config. A successful status 1 login fills UserPrefs, records the last login and
 * announces the user on SocketManager. Every other path clears the logged-in flag and reports
 * through the view model's observable fields.
 */
package app.splash.viewmodel

import android.provider.Settings
import app.event.AppSettings
import app.event.Result
import app.event.SocketManager
import app.event.getAndroidId
import app.event.getManufacturer
import app.event.getModel
import app.event.getPlatform
import app.event.getSerial
import app.event.isEmulator
import app.model.LastLoginRequest
import app.model.LoginReq
import app.model.LoginSocketModel
import app.prefs.UserPrefs
import com.google.gson.Gson
import com.torderix.hk_android.MyApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An instance is invoked as a suspend lambda; the CoroutineScope it receives is not used by login.
 */
class SplashLogin(
    private val autoLogin: Boolean,
    private val userName: String,
    private val countryCode: String,
    private val password: String,
    private val viewModel: SplashViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = login()

    suspend fun login() {
        // With autoLogin the name is sent unchanged; otherwise the country code is prefixed, so
        // "852" and "91234567" give "85291234567".
        val passString = if (autoLogin) {
            userName
        } else {
            countryCode + userName
        }
        val request = LoginReq(
            "HKHorse",
            isEmulator().toString(),
            AppSettings.language,
            getManufacturer(),
            getModel(),
            password,
            getPlatform(),
            getSerial(),
            "",
            getAndroidId(),
            passString,
            getAndroidId(),
            ""
        )
        val response =
            viewModel.newsApiOutput { viewModel.config.login(request) }
        val currentPaymentResponse =
            viewModel.newsApiOutput { viewModel.config.getVersion() }
        // Blocking needs a successful reply with check true and a value other than "3.1"; with
        // check false any value passes, and an Error reply also lets login proceed.
        if (currentPaymentResponse is Result.Success && currentPaymentResponse.data.check && currentPaymentResponse.data.value != "3.1") {
            UserPrefs.setLoggedIn(false)
            // In the blocked case the login response is ignored, and clearing this loading flag is
            // the only signal to the view model.
            viewModel.paymentSupportLoading.value = false
        } else {
            when (response) {
                is Result.Success -> {
                    // Code 1 is full success, code 2 records the attempt but reports failure, and
                    // any other code reports a generic failure.
                    when (response.data.statusCode) {
                        1 -> {
                            // Set username and password
                            UserPrefs.setUser(response.data.response)
                            UserPrefs.setLoggedIn(true)
                            // The stored phone number is the raw userName, without the country
                            // prefix used in passString.
                            UserPrefs.setPhoneNumber(userName)
                            UserPrefs.setPassword(password)
                            UserPrefs.setCountryCode(countryCode)
                            viewModel.updateLastLogin(LastLoginRequest(response.data.response.userId))
                            val jsonSerializer = Gson()
                            // The socket payload pairs the ANDROID_ID read from Settings.Secure
                            // with the user's rowId turned into a string.
                            val string = jsonSerializer.toJson(
                                LoginSocketModel(
                                    Settings.Secure.getString(
                                        MyApplication.context.contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    ), response.data.response.rowId.toString()
                                )
                            )
                            SocketManager.sendLogin(string)
                            // Credentials are already saved at this point, so these accounts end
                            // on loginUpdateError with a welcome text rather than on loginUpdated.
                            if (response.data.response.status == "1" || response.data.response.virtual == 1) {
                                viewModel.loginUpdateError.value =
                                    "${response.data.response.userId},Welcome to HK Horse Master"
                            } else {
                                viewModel.loginUpdated.value = true
                            }
                        }

                        2 -> {
                            // Code 2 still reads userId from the response, so the server must
                            // return a user object even for this failure.
                            viewModel.updateLastLogin(LastLoginRequest(response.data.response.userId))
                            viewModel.paymentCheckError.value =
                                "Login fail! Contact customer service."
                            UserPrefs.setLoggedIn(false)
                        }

                        else -> {
                            viewModel.paymentCheckError.value = "Login fail!"
                            UserPrefs.setLoggedIn(false)
                        }
                    }
                }

                is Result.Error -> {
                    viewModel.paymentCheckError.value = ""
                    UserPrefs.setLoggedIn(false)
                }
            }
        }
    }
}
