/*
 * Tests LoginActivity. A phone and password login sends a user with no paid days to
 * PaymentActivity and a paid one to DashboardActivity, and a refused login shows its message and
 * starts nothing. The country code comes from the country dialog or from the device location
 * through the geocoder. The language dialog relabels the screen, and the support icon opens a chat
 * link. Accounts are created first through ApiClient.apiService, the API the screen itself calls.
 * open() resets StandIn and grants coarse location before building the activity.
 * OneCountryGeocoder stands in for Geocoder's listener lookup so the location tests choose the
 * country.
 */
package com.torderix.hk_android.ui.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.PaymentDateRequest
import app.model.RegisterRequest
import app.network.ApiClient
import app.prefs.UserPrefs
import app.support.StandIn
import app.ui.listeners.CountryDialogFragment
import app.ui.listeners.LanguageDialogFragment
import com.torderix.hk_android.ui.home.DashboardActivity
import com.torderix.hk_android.ui.paypal.PaymentActivity
import com.torderix.hkandroid.R
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** The device's geocoder: every location is in the country [code]. */
@Implements(Geocoder::class)
class OneCountryGeocoder {
    /**
     * Robolectric calls this shadow instead of Geocoder's listener form of getFromLocation. It
     * ignores the coordinates and maxResults and answers at once with one Address carrying the
     * companion's code.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
        listener.onGeocode(listOf(Address(Locale.ROOT).apply { countryCode = code }))
    }

    companion object {
        /**
         * Shared by all tests; preselectsTheCountryOfTheDevicesLocation changes it and sets "MY"
         * again at its end.
         */
        var code = "MY"
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OneCountryGeocoder::class])
class LoginActivityTest {

    private fun open(): LoginActivity {
        StandIn.reset()
        // Granted before setup, so the activity is built with the location permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /**
     * Fills both fields and presses login. The outcome comes later, so callers poll for it.
     */
    private fun LoginActivity.logIn(phone: String, password: String) {
        mEdtUsername.setText(phone)
        mEdtPassword.setText(password)
        mBtnLogin.performClick()
    }

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun logsInWithPhoneAndPassword() {
        // The account is registered as +852 plus the local number, while the login uses only the
        // local number. The screen adds the country prefix, as the saved COUNTRY_CODE of +852
        // shows.
        runBlocking { ApiClient.apiService.register(RegisterRequest(userName = "+85291130001", password = "pw1", phone = "91130001")) }
        var activity = open()
        activity.logIn("91130001", "pw1")
        StandIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // With no paid days the login leads to PaymentActivity, and the password and country code
        // are saved in UserPrefs.
        assertEquals(PaymentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("pw1", UserPrefs.prefs.getString("PASS_WORD", ""))
        assertEquals("+852", UserPrefs.prefs.getString("COUNTRY_CODE", ""))

        // Giving the same account 30 paid days sends the same login to the dashboard instead.
        runBlocking { ApiClient.apiService.updatePaymentDate(PaymentDateRequest(30, "+85291130001")) }
        activity = open()
        activity.logIn("91130001", "pw1")
        StandIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedLoginStaysOnTheLoginScreenWithItsMessage() {
        runBlocking { ApiClient.apiService.register(RegisterRequest(userName = "+85291130002", password = "pw2", phone = "91130002")) }
        // A wrong password, an empty phone and a non-numeric phone all give the same toast.
        // ShadowToast is reset each time so an earlier toast cannot end the wait.
        for (phone in listOf("91130002", "", "abc")) {
            val activity = open()
            ShadowToast.reset()
            activity.logIn(phone, "wrong")
            StandIn.waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Login fail!", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)
        }

        // an unpaid user whose agent takes no payment
        runBlocking { ApiClient.apiService.register(RegisterRequest(userName = "+85291130003", password = "pw3", phone = "91130003", agentId = "102")) }
        // With agent 102 and no paid days, the login is refused with the call-the-agent message
        // instead of opening the payment screen.
        val activity = open()
        ShadowToast.reset()
        activity.logIn("91130003", "pw3")
        StandIn.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("You can't login to HK Horse Master. Call the agent !", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun choosesThePhoneCountryInTheDialog() {
        val activity = open()
        activity.mTvCountry.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CountryDialogFragment>().single()
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rv)
        // The dialog's list has no sized window in the test, so measure and layout create the row
        // views that getChildAt reads.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(1).performClick() // Macau
        dialog.requireView().findViewById<Button>(R.id.btnOk).performClick()
        idle()
        // After OK, selectedCountry and the label both take the Macau entry.
        assertEquals("+853", activity.selectedCountry.code)
        assertEquals(activity.getString(R.string.macau) + " +853", activity.mTvCountry.text.toString())
    }

    @Test
    fun preselectsTheCountryOfTheDevicesLocation() {
        // Each triple is the geocoder's country, the expected phone code and the string resource
        // of the label.
        for ((code, phoneCode, name) in listOf(Triple("MY", "+60", R.string.malaysia), Triple("CN", "+86", R.string.china), Triple("MO", "+853", R.string.macau))) {
            OneCountryGeocoder.code = code
            val activity = open()
            // The coordinates do not matter, because the shadow geocoder always answers with the
            // code set above.
            val location = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 3.1; longitude = 101.7 }
            // The fix reaches the activity's location listener. Idling then lets the geocoder
            // answer update the selection.
            shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
            idle()
            assertEquals(phoneCode, activity.selectedCountry.code)
            assertEquals(activity.getString(name) + " " + phoneCode, activity.mTvCountry.text.toString())
        }
        OneCountryGeocoder.code = "MY"
    }

    @Test
    fun switchesTheLanguageOfTheScreen() {
        val activity = open()
        // With no saved language the screen starts in Chinese.
        assertEquals("中文", activity.mTxtPickLanguage.text.toString())
        assertEquals("登入", activity.mBtnLogin.text.toString())
        activity.mTxtPickLanguage.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LanguageDialogFragment>().single()
        dialog.requireView().findViewById<RadioButton>(R.id.radioEnglish).isChecked = true
        dialog.requireView().findViewById<Button>(R.id.btnOk).performClick()
        idle()
        assertEquals("English", activity.mTxtPickLanguage.text.toString())
        assertEquals("Sign in", activity.mBtnLogin.text.toString())
        assertEquals("Welcome", activity.findViewById<TextView>(R.id.title2).text.toString())
        // Choosing English stores "1" under LANGUAGE, and the screen texts change without
        // restarting it.
        assertEquals("1", UserPrefs.prefs.getString("LANGUAGE", ""))
    }

    @Test
    fun opensWhatsAppSupport() {
        val activity = open()
        activity.mIvWhatsApp.performClick()
        // The icon starts a VIEW intent with the support chat link as data.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://api.whatsapp.com/send?phone=+15550100000", intent.dataString)
    }
}
