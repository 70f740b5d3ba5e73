package com.torderix.hk_android.ui.home

import android.os.Looper
import android.view.View
import app.model.LastLoginRequest
import app.model.LoginReq
import app.model.PaymentDateRequest
import app.model.RegisterRequest
import app.model.UserInfoModel
import app.network.ApiClient
import app.prefs.UserPrefs
import app.support.StandIn
import app.ui.listeners.LanguageDialogFragment
import com.torderix.hk_android.ui.home.settings.SettingsFragment
import com.torderix.hkandroid.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The dashboard as a login leaves it: a user registered with the stand-in, paid for 30 days, stored. */
object Dashboards {
    fun activeUser(name: String, password: String = "123456", fullName: String = ""): UserInfoModel = runBlocking {
        StandIn.reset()
        val api = ApiClient.apiService
        api.register(RegisterRequest(userName = name, password = password, phone = name, email = "$name@mail.example", fullName = fullName))
        api.updatePaymentDate(PaymentDateRequest(30, name))
        api.updateLastLogin(LastLoginRequest(name))
        api.login(LoginReq(app = "HKHorse", username = name, password = password)).response.also {
            UserPrefs.setUser(it)
            UserPrefs.setPassword(password)
        }
    }

    /** Runs [test] on the dashboard of the stored user once all its pages are made, and closes it after. */
    fun withDashboard(test: (DashboardActivity) -> Unit) {
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        try {
            StandIn.waitUntil { controller.get().adapter.fragments.all { it.view != null } }
            test(controller.get())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The settings page, shown through the bottom navigation. */
    fun DashboardActivity.settings(): SettingsFragment {
        navView.selectedItemId = R.id.navigation_settings
        return page(4)
    }

    /** Switches the app to English through the settings' language dialog. */
    fun SettingsFragment.pickEnglish() {
        changeLanguageLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = childFragmentManager.fragments.single() as LanguageDialogFragment
        dialog.requireView().findViewById<View>(R.id.english).performClick()
        dialog.mBtnOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dashboard page (fragment) at [index]. */
    inline fun <reified T> DashboardActivity.page(index: Int) = adapter.fragments[index] as T
}
