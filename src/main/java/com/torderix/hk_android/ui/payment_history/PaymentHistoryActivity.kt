/*
 * Shows the signed-in user's payment history in a vertical list. onCreate applies the saved
 * language, wires up the list and back button, starts a PaymentViewModel load keyed by the user's
 * id and shows progress. Results and errors then reach the screen through the two LiveData
 * observers.
 */
package com.torderix.hk_android.ui.payment_history

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.event.AppSettings
import app.paymenthistory.listeners.LoadPaymentHistory
import app.paymenthistory.listeners.PaymentAdapter
import app.paymenthistory.listeners.PaymentHistoryBackClickListener
import app.paymenthistory.listeners.PaymentHistoryListObserver
import app.paymenthistory.listeners.PaymentHistoryRefreshObserver
import app.paymenthistory.listeners.PaymentViewModel
import app.prefs.UserPrefs
import app.util.AppUtils
import com.torderix.hkandroid.R

class PaymentHistoryActivity: BaseActivity() {
    lateinit var viewModel: PaymentViewModel
    lateinit var rvHistory: RecyclerView
    lateinit var tvNoData: TextView
    @JvmField
    var historyAdapter = PaymentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is set before setContentView so the inflated layout uses the chosen language;
        // "1" gives English and any other value gives Chinese.
        if (AppSettings.language == "1") {
            AppUtils.setLocale(baseContext, "en")
        } else {
            AppUtils.setLocale(baseContext, "zh")
        }
        setContentView(R.layout.activity_payment_history)

        viewModel = ViewModelProviders.of(this)[PaymentViewModel::class.java]

        rvHistory = findViewById(R.id.rv)
        tvNoData = findViewById(R.id.tvNoData)
        rvHistory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvHistory.adapter = historyAdapter

        val btnBack = findViewById<View>(R.id.btnBack)
        btnBack.setOnClickListener(PaymentHistoryBackClickListener(this))

        val user = UserPrefs.getUser()
        // A non-empty uuid wins; a null or empty one falls back to userId, so a user whose uuid is
        // "" is looked up by userId.
        val userId = if (user.uuid.isNullOrEmpty()) {
            user.userId
        } else {
            user.uuid
        }

        AppUtils.launch(viewModel.viewModelScope, null, null, LoadPaymentHistory(userId, viewModel, null), 3, null)
        showProgress()
        // Observers are attached after the launch, and nothing is lost because LiveData hands an
        // active observer its latest value.
        viewModel.errorMessage.observe(this, PaymentHistoryRefreshObserver(this))
        viewModel.payments.observe(this, PaymentHistoryListObserver(this))
    }
}
