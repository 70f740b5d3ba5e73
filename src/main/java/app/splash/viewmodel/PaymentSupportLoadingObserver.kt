package app.splash.viewmodel

import androidx.lifecycle.Observer
import com.torderix.hk_android.ui.splash.SplashActivity

/** Another app version than the server's: logged out, so the login screen. */
class PaymentSupportLoadingObserver(private val activity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.openLogin()
    }
}
