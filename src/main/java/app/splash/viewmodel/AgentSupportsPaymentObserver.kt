package app.splash.viewmodel

import android.widget.Toast
import androidx.lifecycle.Observer
import com.torderix.hk_android.ui.splash.SplashActivity
import com.torderix.hkandroid.R

/** The user's agent takes payment: the payment screen; else the notice and the login screen. */
class AgentSupportsPaymentObserver(private val activity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.openPayment()
        } else {
            Toast.makeText(
                activity,
                "You can't login to " + activity.getString(R.string.app_name) + ". Call the agent !",
                Toast.LENGTH_SHORT
            ).show()
            activity.openLogin()
        }
    }
}
