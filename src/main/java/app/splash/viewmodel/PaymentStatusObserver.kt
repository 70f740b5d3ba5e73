package app.splash.viewmodel

import androidx.lifecycle.Observer
import app.model.PaymentStatus
import app.prefs.UserPrefs
import com.torderix.hk_android.ui.splash.SplashActivity

/**
 * Expired ("0") or ending ("0A") with a due date: the agent check when the user has an agent, else
 * the payment screen. Any other status: the dashboard.
 */
class PaymentStatusObserver(private val activity: SplashActivity) : Observer<PaymentStatus> {
    override fun onChanged(value: PaymentStatus) {
        val user = UserPrefs.getUser()
        if ((value.paymentStatus == "0" || value.paymentStatus == "0A") && value.duedate.isNotEmpty()) {
            if (user.pidd > 0) {
                activity.loginViewModel.checkAgentSupportPayment(user.pidd.toString())
            } else {
                activity.openPayment()
            }
        } else {
            activity.openDashboard()
        }
    }
}
