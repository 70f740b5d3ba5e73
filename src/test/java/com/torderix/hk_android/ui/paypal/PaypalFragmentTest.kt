/*
 * Robolectric tests of the payment page. Each test builds a screen for a user who registered and
 * logged in through the app's API client, waits with StandIn.waitUntil for the page's list to
 * load, then drives the row views and checks the adapter items, UserPrefs, toasts and dialogs. The
 * dashboard test buys a package and follows the web button's callback through to the stored day
 * count and the history screen. The agent test hosts the page in a bare activity so that only the
 * page's own loading runs.
 */
package com.torderix.hk_android.ui.paypal

import android.os.Looper
import android.webkit.WebView
import app.model.LoginReq
import app.model.RegisterRequest
import app.network.ApiClient
import app.payment.list.InformationItem
import app.payment.list.PackageItem
import app.payment.list.PaymentAdapter
import app.payment.list.WebviewItem
import app.prefs.UserPrefs
import androidx.appcompat.app.AppCompatActivity
import com.torderix.hk_android.ui.payment_history.PaymentHistoryActivity
import app.support.StandIn
import com.torderix.hk_android.ui.home.DashboardActivity
import com.torderix.hkandroid.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaypalFragmentTest {

    /** Registers [phone] (of [agent]) at the stand-in and stores the user its login returns, as the login screen does. */
    private fun storeUser(phone: String, agent: String = "") {
        // The reset runs before registering, so each page starts from StandIn's reset state rather
        // than from an earlier test's user.
        StandIn.reset()
        // runBlocking lets both calls finish before setUser, so the prefs hold the user from the
        // login response. Registering and logging in share "secret1", so the login finds the
        // account that was just made.
        UserPrefs.setUser(runBlocking {
            val api = ApiClient.apiService
            api.register(RegisterRequest(userName = phone, password = "secret1", phone = phone, fullName = "Ann", agentId = agent))
            api.login(LoginReq(app = "HKHorse", username = phone, password = "secret1")).response
        })
    }

    /** The dashboard of a stored user, on its payment page. */
    private fun paymentPage(phone: String): PaypalFragment {
        storeUser(phone)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // single() fails the test if the dashboard holds no PaypalFragment or more than one.
        val page = dashboard.supportFragmentManager.fragments.filterIsInstance<PaypalFragment>().single()
        StandIn.waitUntil { page.contentAdapter.items.size > 2 }
        // The item at index 1 is kept by reference, so the reload below can be told apart from the
        // first load.
        val loaded = page.contentAdapter.items[1]
        // the settings page's payment row opens the page, which loads the packages again
        dashboard.findViewById<android.view.View>(R.id.paypal).performClick()
        // !== compares identity, so the wait ends once index 1 holds a new object, even if it
        // equals the old one.
        StandIn.waitUntil { page.contentAdapter.items[1] !== loaded }
        return page
    }

    private fun PaypalFragment.settle() {
        // all rows laid out, then the pages' 300 ms render wait
        shadowOf(Looper.getMainLooper()).idle()
        // Without this manual measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null. The measure spec 0 is UNSPECIFIED, and a
        // height of 4000 leaves room for row 4.
        rvContent.measure(0, 0); rvContent.layout(0, 0, 1080, 4000)
        // One second of looper time passes the 300 ms wait whenever it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun buysARaceDayPassOnTheDashboardPage() {
        val page = paymentPage("85291160101")
        // An empty status means the status request has not answered yet, and the text checks below
        // depend on it.
        StandIn.waitUntil { (page.contentAdapter.items[0] as InformationItem).paymentStatus.paymentStatus != "" }
        // With the info row first, the three packages sit at positions 1 to 3, so the click at
        // position 2 picks the second package.
        assertEquals(3, page.contentAdapter.items.count { it is PackageItem })
        page.settle()
        val info = page.rvContent.findViewHolderForAdapterPosition(0) as PaymentAdapter.PaymentInfoViewHolder
        assertEquals("85291160101 - Ann", info.tvUserName.text.toString())
        // Before any purchase, the info row shows the expired-account text.
        assertEquals(page.getString(R.string.account_expried), info.tvPaymentStatus.text.toString())

        page.rvContent.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        page.settle()
        assertEquals(81, (page.contentAdapter.items[4] as WebviewItem).amount)
        val web = (page.rvContent.findViewHolderForAdapterPosition(4) as PaymentAdapter.PaypalWebViewViewHolder).webView
        // The page renders its button by loading a javascript: URL with the amount as a quoted
        // string, so the last loaded URL shows which amount was passed.
        assertEquals("javascript:renderButton('81');", shadowOf(web).lastLoadedUrl)

        (shadowOf(web).getJavascriptInterface("Android") as PaymentAdapter.PaypalWebViewViewHolder.JsBridge).showToast("COMPLETED")
        // The "Android" bridge is what the web page calls after payment. Waiting on the toast text
        // shows that the page handled "COMPLETED".
        StandIn.waitUntil { ShadowToast.getTextOfLatestToast() == "Payment success!" }
        // Reading from UserPrefs checks that the page stored the updated user, not only the list.
        assertEquals(540, UserPrefs.getUser().paymentDateCount)
        // "1" is the active status: the info item must change from expired after the purchase.
        StandIn.waitUntil { (page.contentAdapter.items[0] as InformationItem).paymentStatus.paymentStatus == "1" }

        page.rvContent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btnHistory).performClick()
        // nextStartedActivity returns the intent recorded by startActivity. component is null for
        // an implicit intent, and the !! turns that into a failure.
        assertEquals(PaymentHistoryActivity::class.java.name, shadowOf(page.requireActivity()).nextStartedActivity.component!!.className)
    }

    /** The page alone in an activity, for a stored user of [agent]. */
    private fun agentPage(phone: String, agent: String): PaypalFragment {
        storeUser(phone, agent)
        // A plain AppCompatActivity hosts the page without the dashboard.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = PaypalFragment()
        // commitNow attaches the fragment synchronously, so its view and viewModel exist before
        // the waits start.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // agentSupported stays null until the agent check answers; either true or false ends this
        // wait.
        StandIn.waitUntil { page.viewModel.agentSupported.value != null }
        // The expected size follows the answer: five items when payment is supported, and only the
        // info row when it is not.
        StandIn.waitUntil { page.contentAdapter.items.size == if (page.viewModel.agentSupported.value == true) 5 else 1 }
        return page
    }

    @Test
    fun anAgentWhoseAgentDoesNotSupportPaymentGetsNoPackagesNorPayButton() {
        // The test relies on agent 101 supporting payment and agent 102 refusing it, which the
        // item checks below confirm.
        val supported = agentPage("85291160102", "101")
        assertEquals(3, supported.contentAdapter.items.count { it is PackageItem })

        val refused = agentPage("85291160103", "102")
        assertEquals(listOf(InformationItem::class.java), refused.contentAdapter.items.map { it.javaClass })
        // the page's message with no package selected: the error dialog closes itself after 5 s
        refused.contentAdapter.onWebMessage!!.invoke("COMPLETED")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        // Seven seconds of looper time passes the 5 s auto-close with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(false, dialog.isShowing)
    }
}
