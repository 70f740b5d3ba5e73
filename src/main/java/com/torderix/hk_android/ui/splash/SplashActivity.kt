/*
 * Splash screen that restores saved login details and starts an automatic login on launch.
 * onCreate sets the locale from the language setting and reads phone, password and country code
 * from UserPrefs. It then launches a login coroutine on the view model's scope, choosing the
 * Play-services variant or the app-host variant. After that it launches a notification coroutine
 * and attaches observers for login, payment and support results. Each observer is given this
 * activity, whose open methods start the next screen and finish the splash.
 */
package com.torderix.hk_android.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Patterns

import com.torderix.hk_android.ui.home.DashboardActivity
import com.torderix.hk_android.ui.login.LoginActivity
import com.torderix.hk_android.ui.paypal.PaymentActivity
import com.torderix.hkandroid.R

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.payment.list.PaypalViewModel
import app.splash.viewmodel.AgentSupportsPaymentObserver
import app.splash.viewmodel.LoginUpdateErrorObserver
import app.splash.viewmodel.LoginUpdatedObserver
import app.splash.viewmodel.NotificationCoroutine
import app.splash.viewmodel.PaymentCheckErrorObserver
import app.splash.viewmodel.PaymentStatusObserver
import app.splash.viewmodel.PaymentSupportLoadingObserver
import app.splash.viewmodel.SplashAppHostLogin
import app.splash.viewmodel.SplashLogin
import app.splash.viewmodel.SplashViewModel
import app.event.AppSettings
import app.prefs.UserPrefs
import app.util.AppUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class SplashActivity : AppCompatActivity() {

    lateinit var paypalViewModel: PaypalViewModel

    lateinit var loginViewModel: SplashViewModel

    lateinit var mPhone : String
    lateinit var mPassword : String
    lateinit var mCountryCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Language "1" selects English; any other value selects Chinese.
        if(AppSettings.getLanguage().equals("1")){
            AppUtils.setLocale(baseContext,"en")
        }else{
            AppUtils.setLocale(baseContext,"zh")
        }
        setContentView(R.layout.activity_splash)
        loginViewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        paypalViewModel = ViewModelProvider(this).get(PaypalViewModel::class.java)

        // Missing keys read as empty strings, and the ?: "" also covers a null from getString, so
        // the lateinit fields are always set before they are used.
        mPhone = UserPrefs.prefs.getString("PHONE_NUMBER", "") ?: ""
        mPassword = UserPrefs.prefs.getString("PASS_WORD", "") ?: ""
        mCountryCode = UserPrefs.prefs.getString("COUNTRY_CODE", "") ?: ""

        // With Google Play services available, SplashLogin is used, otherwise SplashAppHostLogin.
        // Both get the same arguments, and the first argument says whether the saved phone value
        // matches an e-mail address.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
              AppUtils.launch(
                  loginViewModel.viewModelScope,
                  null,
                  null,
              SplashLogin(
                  Patterns.EMAIL_ADDRESS.matcher(mPhone).matches(),
                  mPhone,
                mCountryCode,
                  mPassword,
                  loginViewModel,
                  null),
                  3,
                  null
              )
        }else{
              AppUtils.launch(
                  loginViewModel.viewModelScope,
                  null,
                  null,
              SplashAppHostLogin(
                  Patterns.EMAIL_ADDRESS.matcher(mPhone).matches(),
                  mPhone,
                  mCountryCode,
                  mPassword,
                  loginViewModel,
                  null
              ),
                  3,
                  null)
        }



        // These observers are attached after the coroutines are launched. LiveData still delivers
        // the latest value set earlier once the observer is attached and the activity is at least
        // started.
        loginViewModel.paymentCheckError.observe(this, PaymentCheckErrorObserver(this))
        loginViewModel.loginUpdateError.observe(this, LoginUpdateErrorObserver(this))
        loginViewModel.paymentSupportLoading.observe(this, PaymentSupportLoadingObserver(this))

        AppUtils.launch(
            loginViewModel.viewModelScope,
            null,
            null,
            NotificationCoroutine(
                loginViewModel,
                1,
                50,
                null
            ),
            3,
            null
        )

        loginViewModel.loginUpdated.observe(this, LoginUpdatedObserver(this))
        paypalViewModel.paymentStatus.observe(this,PaymentStatusObserver(this))
        loginViewModel.agentSupportsPayment.observe(this,AgentSupportsPaymentObserver(this))

    }

    /**
     * Each open method starts the next screen and finishes the splash, so Back does not return to
     * it.
     */
    fun openDashboard() {
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }

    fun openPayment() {
        startActivity(Intent(this, PaymentActivity::class.java))
        finish()
    }

    fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
