/*
 * Checks the payment history screen opened by PaymentActivity's history button, with the intent
 * that button starts. historyOf registers and logs in a user through the API, buys days if asked,
 * and stores the login response as the current user. It then builds PaymentHistoryActivity from
 * the started intent. One row is compared with the record returned by a direct paymentHistory
 * call. A user with no payments must see the no-data label instead of the list.
 */
package com.torderix.hk_android.ui.payment_history

import android.view.View
import android.widget.TextView
import app.model.LoginReq
import app.model.PaymentDateRequest
import app.model.PaymentHistoryRequest
import app.model.RegisterRequest
import app.network.ApiClient
import app.prefs.UserPrefs
import app.support.StandIn
import com.torderix.hk_android.ui.paypal.PaymentActivity
import com.torderix.hkandroid.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class PaymentHistoryActivityTest {

    private val api = ApiClient.apiService

    /** The history screen as the payment screen's history button opens it, for a stored user who bought [days]. */
    private fun historyOf(phone: String, days: Int): PaymentHistoryActivity {
        UserPrefs.setUser(runBlocking {
            api.register(RegisterRequest(userName = phone, password = "secret1", phone = phone))
            // Zero days skips the purchase, so the user has no payment records.
            if (days > 0) api.updatePaymentDate(PaymentDateRequest(days, phone))
            api.login(LoginReq(app = "HKHorse", username = phone, password = "secret1")).response
        })
        val payment = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        payment.findViewById<View>(R.id.btnHistory).performClick()
        // Building from the started intent passes on whatever extras the payment screen added.
        return Robolectric.buildActivity(PaymentHistoryActivity::class.java, shadowOf(payment).nextStartedActivity).setup().get()
    }

    @Test
    fun showsEachPaymentOrTheNoDataLabel() {
        StandIn.reset()
        val history = historyOf("85291160201", 180)
        StandIn.waitUntil { history.historyAdapter.itemCount == 1 }
        // Measure and layout create the row views, since the list is not in a sized window.
        history.rvHistory.measure(0, 0); history.rvHistory.layout(0, 0, 1080, 2000)
        val row = history.rvHistory.getChildAt(0)
        // Page 1 with size 500 returns all of this user's records; single() asserts there is
        // exactly one.
        val paid = runBlocking { api.paymentHistory(PaymentHistoryRequest(1, 500, "85291160201")) }.records.single()
        // The server date has the form yyyy-MM-dd'T'HH:mm:ss. The row shows the same moment as
        // dd/MM/yyyy HH:mm:ss.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(paid.createdDate!!)
        assertEquals(SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(date), row.findViewById<TextView>(R.id.tvPaymentDate).text.toString())
        // The 180-day purchase is shown as 27 USD.
        assertEquals("27 USD", row.findViewById<TextView>(R.id.tvPayAmount).text.toString())
        assertEquals(paid.transactionId, row.findViewById<TextView>(R.id.tvTransactionId).text.toString())
        assertEquals(View.GONE, history.tvNoData.visibility)

        val empty = historyOf("85291160202", 0)
        // With no records the label shows once loading ends, and the list is hidden.
        StandIn.waitUntil { empty.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.rvHistory.visibility)
    }
}
