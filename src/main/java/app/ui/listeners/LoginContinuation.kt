/*
 * Sends a login request from the view model's scope, built from device details and the entered
 * credentials, then routes the server's status code to stored preferences and LiveData outputs. On
 * status 1 it saves the user and credentials, records the last login and announces the login over
 * the socket, then either flags payment support or posts a welcome message. Status 2 and all other
 * failures only set an error and mark the user logged out. LoginCoroutine exposes the same call as
 * a suspend lambda taking a CoroutineScope.
 */
package app.ui.listeners

import android.provider.Settings
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.launch

/**
 * Returns at once because all work runs in a coroutine launched on viewModelScope, so results
 * reach callers only through the LiveData fields and UserPrefs.
 */
fun LoginViewModel.login(isPlain: Boolean, account: String, countryCode: String, password: String) {
    viewModelScope.launch {
        // With isPlain the account is sent as it is; otherwise the country code is prefixed, so
        // "+1" and "5550100" become "+15550100".
        val phoneArea: String = if (isPlain) account else countryCode + account
        val deviceType: String = "HKHorse"
        val deviceEmulator: String = isEmulator().toString()
        val deviceLanguage: String = AppSettings.getLanguage()
        val deviceMaker: String = getManufacturer()
        val deviceModel: String = getModel()
        val deviceModelName: String = deviceModel
        val devicePlatform: String = getPlatform()
        val deviceSerialNumber: String = getSerial()
        val deviceVersion: String = ""
        val androidId: String = getAndroidId()
        val deviceOnlyId: String = getAndroidId()
        val mainDevice: String = ""
        // The arguments are positional, so their order must match the LoginReq constructor;
        // deviceModel reaches it only through deviceModelName.
        val request = LoginReq(
            deviceType,
            deviceEmulator,
            deviceLanguage,
            deviceMaker,
            deviceModelName,
            password,
            devicePlatform,
            deviceSerialNumber,
            deviceVersion,
            androidId,
            phoneArea,
            deviceOnlyId,
            mainDevice
        )
        when (val result = newsApiOutput { config.login(request) }) {
            is Result.Success -> {
                val it = result.data

                when (it.statusCode) {
                    1 -> {// success
                        UserPrefs.setUser(it.response)
                        UserPrefs.setLoggedIn(true)
                        UserPrefs.setPhoneNumber(account)
                        UserPrefs.setPassword(password)
                        UserPrefs.setCountryCode(countryCode)
                        updateLastLogin(LastLoginRequest(it.response.userId))

                        // The socket payload uses rowId, not the userId passed to the last-login
                        // update.
                        val loginUserId = it.response.rowId.toString()

                        val androidId = Settings.Secure.getString(
                            MyApplication.context.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )

                        val gson = Gson()
                        val loginReq = LoginSocketModel(androidId, loginUserId)
                        val json = gson.toJson(loginReq)
                        SocketManager.sendLogin(json)

                        // An account with neither status "1" nor virtual 1 gets
                        // paymentSupportedLiveData set and no welcome message; for example, status
                        // "0" with virtual 0 returns here.
                        if (!(it.response.status == "1" || it.response.virtual == 1)) {
                            paymentSupportedLiveData.value = true
                            return@launch
                        }
                        loginInfo.value = it.response.userId + ",Welcome to HK Horse Master"
                    }
                    2 -> {// error, contact customer service
                        updateLastLogin(LastLoginRequest(it.response.userId))
                        errorMessage.value = "Login fail! Contact customer service."
                        UserPrefs.setLoggedIn(false)
                    }
                    else -> {// login failed
                        errorMessage.value = "Login fail!"
                        UserPrefs.setLoggedIn(false)
                    }
                }
            }
            is Result.Error -> {
                errorMessage.value = ""
                UserPrefs.setLoggedIn(false)
            }
        }
    }
}

/** [login] as a coroutine block. */
class LoginCoroutine(
    private val isPlain: Boolean,
    private val account: String,
    private val countryCode: String,
    private val password: String,
    private val viewModel: LoginViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls login, which launches its own coroutine, so invoke finishes without waiting for the
     * request to complete.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.login(isPlain, account, countryCode, password)
}
