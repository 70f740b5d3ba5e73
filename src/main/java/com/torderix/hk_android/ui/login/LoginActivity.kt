/*
 * Runs the sign-in screen: it sets the locale from AppSettings.language, binds the layout's views,
 * attaches listener objects that each receive this activity, and registers observers on five
 * LiveData values from two view models. A dial prefix is shown beside the phone field. It starts
 * as the first entry of getCountryCodes and is replaced once the device's coarse location is
 * reverse-geocoded. Location data flows from requestLocation, through the permission callback, to
 * onLocationChanged, which resolves a country via selectCountry and then stops updates with
 * onLocationHandled.
 */
package com.torderix.hk_android.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.event.AppSettings
import app.model.CountryModel
import app.payment.list.PaypalViewModel
import app.prefs.UserPrefs
import app.ui.listeners.ForgotPasswordClickListener
import app.ui.listeners.GeocodeResultListener
import app.ui.listeners.LoginAgentObserver
import app.ui.listeners.LoginWelcomeObserver
import app.ui.listeners.PasswordFocusScrollListener
import app.ui.listeners.LoginMessageObserver
import app.ui.listeners.LoginResultObserver
import app.ui.listeners.UsernameFocusScrollListener
import app.ui.listeners.LoginSessionObserver
import app.ui.listeners.LoginSubmitClickListener
import app.ui.listeners.LoginViewModel
import app.ui.listeners.OpenRegisterClickListener
import app.ui.listeners.PickLanguageClickListener
import app.ui.listeners.OpenRegisterWithDataClickListener
import app.ui.listeners.ShowCountryDialogClickListener
import app.ui.listeners.WhatsAppClickListener
import app.util.AppUtils
import com.torderix.hk_android.ui.home.DashboardActivity
import com.torderix.hk_android.ui.paypal.PaymentActivity
import com.torderix.hkandroid.R
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Registers itself with LocationManager, so the location callbacks below arrive on this activity.
 */
class LoginActivity : BaseActivity(), LocationListener {
    lateinit var mNestedView: NestedScrollView
    lateinit var mTxtPickLanguage: TextView
    lateinit var mBtnRegister: Button
    lateinit var mBtnRegisterAgentId: Button
    lateinit var mTvCountry: TextView
    lateinit var mEdtUsername: EditText
    lateinit var mEdtPassword: EditText
    lateinit var mTvForgetPassword: TextView
    lateinit var mBtnLogin: Button
    lateinit var mIvWhatsApp: ImageView
    lateinit var loginViewModel: LoginViewModel
    /**
     * Read from the boolean NOTI extra in onCreate; stays false when the intent carries no extras.
     */
    var hasNotification = false
    lateinit var paypalViewModel: PaypalViewModel

    @JvmField
    var selectedCountry = CountryModel()


    /**
     * Re-reads each label and hint from resources by view id, so they follow the current locale;
     * the country label is rebuilt from selectedCountry, so it keeps the current selection.
     */
    fun localizeViews() {
        findViewById<TextView>(R.id.title_app_name).text = getString(R.string.title_horse_master)
        findViewById<TextView>(R.id.title2).text = getString(R.string.welcome)
        findViewById<Button>(R.id.btnLogin).text = getString(R.string.sign_in)
        findViewById<Button>(R.id.btnRegister).text = getString(R.string.register)
        findViewById<Button>(R.id.btnRegisterWithAgentId).text =
            getString(R.string.register_under_agent)
        findViewById<TextView>(R.id.tvForgetPassword).text = getString(R.string.forget_password)
        findViewById<TextView>(R.id.tv).text =
            getString(R.string.netmobile_do_not_accept_any_illegal_betting_activities)
        findViewById<EditText>(R.id.edtUsername).hint = getString(R.string.your_phone_number)
        findViewById<EditText>(R.id.edtPassword).hint = getString(R.string.password)

        findViewById<TextView>(R.id.txtCountry).text =
            "${getString(selectedCountry.name)} ${selectedCountry.code}"
    }

    private val isNumeric = Pattern.compile("[0-9]*")

    /**
     * Builds a new list on each call; its order matters, because index 0 is both the startup
     * default and the fallback when the geocoded country matches no entry.
     */
    fun getCountryCodes(): List<CountryModel> {
        val countries: MutableList<CountryModel> = ArrayList<CountryModel>()

        countries.add(CountryModel("+852", "HK", 1, R.string.hong_kong))

        countries.add(CountryModel("+86", "CN", 2, R.string.china))

        countries.add(CountryModel("+853", "MO", 4, R.string.macau))

        countries.add(CountryModel("+60", "MY", 3, R.string.malaysia))

        countries.add(CountryModel("+84", "VN", 6, R.string.viet_nam))

        return countries
    }

    /**
     * Calling finish after starting the next screen removes the login screen from the back stack,
     * so Back does not return to it.
     */
    fun openDashboard() {
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }

    fun openPayment() {
        startActivity(Intent(this, PaymentActivity::class.java))
        finish()
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is chosen before setContentView and before every getString call below;
        // language "1" maps to "en", and any other value, including unset, maps to "zh".
        if (AppSettings.language == "1") {
            AppUtils.setLocale(baseContext, "en");
        } else {
            AppUtils.setLocale(baseContext, "zh");
        }

        // ViewModelProvider(this) scopes both view models to this activity, so the same instances
        // survive configuration changes.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        paypalViewModel = ViewModelProvider(this).get(PaypalViewModel::class.java)



        setContentView(R.layout.activity_login)

        mTxtPickLanguage = findViewById(R.id.txtPickLanguage)
        mBtnRegister = findViewById(R.id.btnRegister)
        mBtnRegisterAgentId = findViewById(R.id.btnRegisterWithAgentId)
        mTvCountry = findViewById(R.id.txtCountry)
        mBtnLogin = findViewById(R.id.btnLogin)
        mEdtUsername = findViewById(R.id.edtUsername)
        mEdtPassword = findViewById(R.id.edtPassword)
        mNestedView = findViewById(R.id.nested_scroll_view)
        mTvForgetPassword = findViewById(R.id.tvForgetPassword)
        mIvWhatsApp = findViewById(R.id.ivWhatsapp)
        // The OR keeps the existing paint flags and only adds the underline.
        mTvForgetPassword.paintFlags = mTvForgetPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        mTvForgetPassword.setOnClickListener(ForgotPasswordClickListener(this))

        mIvWhatsApp.setOnClickListener(WhatsAppClickListener(this))

        mEdtPassword.onFocusChangeListener = PasswordFocusScrollListener(this)
        mEdtUsername.onFocusChangeListener = UsernameFocusScrollListener(this)

        // This label is set from the same language value as the locale, so it names the language
        // currently in use.
        if (AppSettings.language == "1") {
            mTxtPickLanguage.text = "English"
        } else {
            mTxtPickLanguage.text = "中文"
        }

        mTxtPickLanguage.setOnClickListener(PickLanguageClickListener(this))

        mBtnRegister.setOnClickListener(OpenRegisterClickListener(this))

        mBtnRegisterAgentId.setOnClickListener(OpenRegisterWithDataClickListener(this))

        // Default selection until a location fix replaces it.
        selectedCountry = getCountryCodes()[0]
        mTvCountry.text = "${getString(selectedCountry.name)} ${selectedCountry.code}"

        mTvCountry.setOnClickListener(ShowCountryDialogClickListener(this))

        // Prefills the last stored phone number; a missing value becomes an empty string instead
        // of null.
        mEdtUsername.setText(UserPrefs.prefs.getString("PHONE_NUMBER", "") ?: "")

        mBtnLogin.setOnClickListener(LoginSubmitClickListener(this))

        requestLocation()


        // Each observer is bound to this activity's lifecycle, so it only receives values while
        // the screen is active and is dropped when the activity is destroyed.
        loginViewModel.errorMessage.observe(this, LoginMessageObserver(this))

        loginViewModel.loginInfo.observe(this, LoginWelcomeObserver(this))

        loginViewModel.paymentSupportedLiveData.observe(this, LoginSessionObserver(this))

        paypalViewModel.paymentStatus.observe(this, LoginResultObserver(this))

        loginViewModel.paymentStatusLiveData.observe(this, LoginAgentObserver(this))


        val extras = intent.extras
        if (extras != null) {
            // getBoolean returns false when the NOTI key is absent, so the alert is shown only
            // when the sender set it to true.
            hasNotification = extras.getBoolean("NOTI")

            if (hasNotification) {
                AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.txt_notification))
                    .setMessage(resources.getString(R.string.error_loggon_other_device))
                    .setPositiveButton(R.string.ok, null)
                    .setIcon(R.drawable.alert).show()
            }
        }
    }

    /** Location updates for [onLocationChanged], once the location permission is granted. */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // A minimum time of 0 ms and a minimum distance of 0 m ask for every network fix;
        // onLocationHandled removes the listener after the first one.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            (getSystemService(LOCATION_SERVICE) as LocationManager)
                .requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, this)
        } else {
            // The answer arrives in onRequestPermissionsResult, which calls this method again once
            // access is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull yields null for an empty result, for example when the request is cancelled,
        // so nothing is retried in that case.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            requestLocation()
        }
    }

    /** The country found for the device's location; the geocoder may answer on another thread. */
    fun selectCountry(country: CountryModel) {
        runOnUiThread {
            selectedCountry = country
            mTvCountry.text = "${getString(country.name)} ${country.code}"
        }
    }

    /** One location is enough: no more updates. */
    fun onLocationHandled() {
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        val geocoder = Geocoder(baseContext, Locale.getDefault())
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1,
                    GeocodeResultListener(this)
                )
            } else {
                // On older APIs this call blocks and may return null, so the result is checked
                // before it is indexed.
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                if (addresses != null && addresses.isNotEmpty()) {
                    // Pick the country matching the device location, falling back to the first one
                    selectCountry(getCountryCodes().lastOrNull {
                        // Compares each entry's flag with the two-letter country code from the
                        // geocoder; a location in an unlisted country matches nothing and falls
                        // back to entry 0.
                        it.flag == addresses[0].countryCode
                    } ?: getCountryCodes()[0])
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // This sits outside the try block, so updates stop even after an IOException; on API 33
        // and above they stop as soon as the asynchronous lookup is requested.
        onLocationHandled()
    }

    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
    }

    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
    }

    override fun onResume() {

        // Refreshes the phone field each time the screen returns to the foreground, so a number
        // stored elsewhere shows up without recreating the activity.
        mEdtUsername.setText(UserPrefs.prefs.getString("PHONE_NUMBER", "") ?: "")
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        super.onStatusChanged(provider, status, extras)
    }

    companion object {
        /**
         * Request code passed to requestPermissions in requestLocation.
         */
        const val REQUEST_CODE = 0
    }
}
