package app.splash.viewmodel

import android.widget.Toast
import androidx.lifecycle.Observer
import com.torderix.hk_android.ui.splash.SplashActivity

/** A failed auto-login: its message, when there is one, then the login screen. */
class PaymentCheckErrorObserver(private val activity: SplashActivity) : Observer<String> {
    override fun onChanged(value: String) {
        if (value.isNotEmpty()) {
            Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
        }
        activity.openLogin()
    }
}
