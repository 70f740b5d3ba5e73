/*
 * Tests PaymentActivity. An expired user gets a package list, and the selected price is sent to
 * the web view by a renderButton call. A payment completes through the registered
 * JavaScriptBridge. The status reads differently for a nearly expired or a free account, and the
 * screen fails if no package is picked or the server does not know the user. The back button signs
 * the user out. storedUser resets StandIn, sets English, registers and logs in a user with
 * optional paid days, and stores the response in UserPrefs, which the activity reads when created.
 * settle moves the main looper clock one second on so posted and delayed tasks run.
 */
package com.torderix.hk_android.ui.paypal

import android.os.Looper
import android.view.View
import app.model.LoginReq
import app.model.PaymentDateRequest
import app.model.RegisterRequest
import app.model.UserInfoModel
import app.network.ApiClient
import app.prefs.UserPrefs
import app.support.StandIn
import com.torderix.hk_android.ui.home.DashboardActivity
import com.torderix.hk_android.ui.login.LoginActivity
import com.torderix.hkandroid.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    private val api = ApiClient.apiService

    /** Registers [phone] at the stand-in, gives it [days], and stores the user its login returns, as the login screen does. */
    private fun storedUser(phone: String, days: Int = 0): UserInfoModel = runBlocking {
        StandIn.reset()
        UserPrefs.setLanguage("1")
        api.register(RegisterRequest(userName = phone, password = "secret1", phone = phone, fullName = "Ann"))
        if (days > 0) api.updatePaymentDate(PaymentDateRequest(days, phone))
        api.login(LoginReq(app = "HKHorse", username = phone, password = "secret1")).response
    }.also { UserPrefs.setUser(it) }

    private fun start() = Robolectric.buildActivity(PaymentActivity::class.java).setup()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun expiredUserPicksAPackageAndPaysThroughTheBridge() {
        storedUser("85291160001")
        val controller = start()
        val activity = controller.get()
        // Both the three packages and the status text come from asynchronous calls, so the test
        // waits for both.
        StandIn.waitUntil { activity.productAdapter.itemCount == 3 && activity.tvPaymentStatus.text.isNotEmpty() }
        settle()
        assertEquals("85291160001 - Ann", activity.tvUsername.text.toString())
        assertEquals(activity.getString(R.string.account_expried), activity.tvPaymentStatus.text.toString())
        // The first package starts selected, and its price is what renderButton receives.
        assertEquals(true, activity.productAdapter.items[0].isSelected)
        val web = shadowOf(activity.webview)
        assertEquals("javascript:renderButton('27');", web.lastLoadedUrl)

        // Selecting the second package renders the button again with its price, 81.
        activity.rvProduct.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:renderButton('81');", web.lastLoadedUrl)

        // the page itself never pays: only this call of the bridge the app registered does,
        // on the web view's own thread
        thread { (web.getJavascriptInterface("Android") as PaymentActivity.JavaScriptBridge).showToast("COMPLETED") }.join()
        StandIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("Payment success!", ShadowToast.getTextOfLatestToast())
        // The activity is destroyed before UserPrefs is read, so the checks show the stored user
        // keeps the purchase after the screen is gone.
        controller.pause().stop().destroy()
        // the dashboard goes on with the signed-in user and the days bought
        assertEquals(540, UserPrefs.getUser().paymentDateCount)
        // A fresh login now reports status "1" for the paid account.
        assertEquals("1", runBlocking { api.login(LoginReq(app = "HKHorse", username = "85291160001", password = "secret1")) }.response.status)
    }

    @Test
    fun statusShowsEndingSoonWithDueDateAndDaysLeft_andAFreeAccountHasNoPackages() {
        // Two paid days make the account "Ending soon".
        val user = storedUser("85291160002", days = 2)
        val activity = start().get()
        StandIn.waitUntil { activity.tvPaymentStatus.text.isNotEmpty() }
        assertEquals("Ending soon", activity.tvPaymentStatus.text.toString())
        val due = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(user.duedate)
        // duedate comes as yyyy-MM-dd HH:mm:ss and is shown as MMM dd yyyy, hh:mm:ss a; 2024-05-02
        // 13:05:00 becomes May 02 2024, 01:05:00 PM.
        assertEquals(SimpleDateFormat("MMM dd yyyy, hh:mm:ss a").format(due), activity.tvDueDate.text.toString())
        assertEquals("2 days left", activity.tvDayLeft.text.toString())

        // foc = "1" marks the account free. It shows Active and hides both the package list and
        // the payment page, though the packages still load.
        UserPrefs.setUser(user.copy(foc = "1"))
        val free = start().get()
        StandIn.waitUntil { free.productAdapter.itemCount == 3 }
        settle()
        assertEquals("Active", free.tvPaymentStatus.text.toString())
        assertEquals(View.GONE, free.rvProduct.visibility)
        assertEquals(View.GONE, free.webview.visibility)
    }

    @Test
    fun payingWithoutAPackageOrAgainstAServerFailure() {
        storedUser("85291160003")
        val activity = start().get()
        val bridge = shadowOf(activity.webview).getJavascriptInterface("Android") as PaymentActivity.JavaScriptBridge
        // no package picked yet: the error dialog closes itself after its countdown
        thread { bridge.showToast("COMPLETED") }.join()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        // Seven seconds on the looper clock let the dialog's countdown run out, after which it is
        // no longer showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(false, dialog.isShowing)

        // a user the server does not know: its message shows and the screen stays
        UserPrefs.setUser(UserPrefs.getUser().copy(userId = "85291169999"))
        val other = start().get()
        StandIn.waitUntil { other.productAdapter.itemCount == 3 }
        settle()
        (shadowOf(other.webview).getJavascriptInterface("Android") as PaymentActivity.JavaScriptBridge).showToast("COMPLETED")
        StandIn.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("User not found", ShadowToast.getTextOfLatestToast())
        // A failed payment starts nothing; the screen stays.
        assertNull(shadowOf(other).nextStartedActivity)
    }

    @Test
    fun leavingClearsTheSessionAndBackGoesToLogin() {
        storedUser("85291160004")
        val controller = start()
        // Back starts LoginActivity and finishes this activity.
        controller.get().findViewById<View>(R.id.btnBack).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        assertEquals(true, controller.get().isFinishing)
        controller.pause().stop().destroy()
        // After the activity is destroyed the stored user has an empty userId, so no session
        // remains.
        assertEquals("", UserPrefs.getUser().userId)
    }
}
