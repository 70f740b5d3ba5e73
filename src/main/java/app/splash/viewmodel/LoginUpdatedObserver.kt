package app.splash.viewmodel

import androidx.lifecycle.Observer
import app.prefs.UserPrefs
import com.torderix.hk_android.ui.splash.SplashActivity

/** A logged-in user who is not active: asks for the payment status, which PaymentStatusObserver reads. */
class LoginUpdatedObserver(private val activity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val user = UserPrefs.getUser()
        activity.paypalViewModel.fetchPaymentStatus(user.userId, user.createDate)
    }
}
