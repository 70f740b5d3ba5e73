/*
 * Sends the splash activity to the dashboard whenever a string is emitted, whatever the string
 * holds.
 */
package app.splash.viewmodel

import androidx.lifecycle.Observer
import com.torderix.hk_android.ui.splash.SplashActivity

/** An active user ("<userId>,Welcome ..."): the dashboard. */
class LoginUpdateErrorObserver(private val activity: SplashActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.openDashboard()
    }
}
