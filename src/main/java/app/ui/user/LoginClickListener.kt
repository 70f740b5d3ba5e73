package app.ui.user

import app.event.AppSettings
import app.event.Result
import app.event.getAndroidId
import app.event.getManufacturer
import app.event.getModel
import app.event.getPlatform
import app.event.getSerial
import app.event.isEmulator
import app.event.logDebug
import app.model.LoginReq
import app.prefs.UserPrefs
import com.torderix.hk_android.ui.home.user.UserInforFragment
import kotlinx.coroutines.launch

class LoginClickListener(private val fragment: UserInforFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.viewModelScope.launch {
            // pno,vm,lan,ma,m,pwd,pal,sn,ver,sys,user,cid,os
            var loginReq = LoginReq(
                pno = "HKHorse",
                vm = isEmulator().toString(),
                lan = AppSettings.language,
                ma = getManufacturer(),
                m = getModel(),
                pwd = UserPrefs.prefs.getString("PASS_WORD", "") ?: "",
                pal = getPlatform(),
                sn = getSerial(),
                ver = "",
                sys = getAndroidId(),
                user = UserPrefs.getUser().userId.toString(),
                cid = getAndroidId(),
                os = ""

            )

            val loginRs = fragment.viewModel.newsApiOutput { fragment.viewModel.config.login(loginReq) }
            when (loginRs) {
                is Result.Success -> {
                    logDebug("login statusCode=" + loginRs.data.statusCode)

                    if (loginRs.data.statusCode == 1) {
                        UserPrefs.setUser(loginRs.data.response)
                        UserPrefs.setLoggedIn(true)
                        UserPrefs.setPhoneNumber(loginRs.data.response.phoneNumber)
                        fragment.viewModel.successLiveData.value =
                            loginRs.data.response.userId +",Welcome to HK Horse Master"
                    } else {
                        fragment.viewModel.errorLiveData.value = "Login fail!"
                        UserPrefs.setLoggedIn(false)

                    }

                }
                is Result.Error -> {
                    fragment.viewModel.errorLiveData.value =
                        ""
                    UserPrefs.setLoggedIn(false)
                }
            }

        }
    }
}
