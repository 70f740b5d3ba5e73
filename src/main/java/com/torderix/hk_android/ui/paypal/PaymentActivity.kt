/*
 * Shows the user's subscription status with selectable packages and a payment page in a WebView,
 * and extends the user's day balance once that page reports back. onCreate fills in user details,
 * asks PaypalViewModel for status and packages, and hands the results to observers. Picking a
 * package stores it in selectedProduct, whose observer renders the payment button. The page calls
 * JavaScriptBridge.showToast, which turns the selected package into days and asks the view model
 * to save them, and on destroy the session is cleared unless paid is true.
 */
package com.torderix.hk_android.ui.paypal

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.event.AppSettings
import app.event.makeGone
import app.event.makeInvisible
import app.event.showErrorTextDialog
import app.model.PackagePayment
import app.model.Product
import app.model.UserInfoModel
import app.payment.list.PackageAdapter
import app.payment.list.PaypalButtonRenderObserver
import app.payment.list.PaypalHistoryClickListener
import app.payment.list.PaypalItemsObserver
import app.payment.list.PaypalLoginClickListener
import app.payment.list.PaypalMessageToastObserver
import app.payment.list.PaypalProductsObserver
import app.payment.list.PaypalStatusObserver
import app.payment.list.PaypalViewModel
import app.prefs.UserPrefs
import app.util.AppUtils
import com.torderix.hkandroid.R

class PaymentActivity: BaseActivity() {
    lateinit var tvCreateDate: TextView
    lateinit var tvPaymentStatus: TextView
    lateinit var tvDueDate: TextView
    lateinit var tvDayLeft: TextView
    lateinit var viewModel: PaypalViewModel
    lateinit var productList: List<Product>
    lateinit var userModel: UserInfoModel

    @JvmField
    var productItems = ArrayList<Product>()
    @JvmField
    var productAdapter = PackageAdapter()
    /**
     * Holds the package the user picked; JavaScriptBridge reads its value when the page reports,
     * so it must be set before payment completes.
     */
    @JvmField
    var selectedProduct = MutableLiveData<PackagePayment>()
    /**
     * Read in onDestroy; while it is still false there, the session is cleared.
     */
    @JvmField
    var paid = false

    lateinit var webview: WebView
    lateinit var tvUsername: TextView
    lateinit var rvProduct: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppSettings.language == "1") {
            AppUtils.setLocale(baseContext, "en")
        } else {
            AppUtils.setLocale(baseContext, "zh")
        }
        setContentView(R.layout.paypal_fragment)
        viewModel = ViewModelProvider(this)[PaypalViewModel::class.java]
        userModel = UserPrefs.getUser()

        webview = findViewById(R.id.webview)
        val tvTitle: TextView = findViewById(R.id.tvTitle)
        val tvPaymentContent: TextView = findViewById(R.id.tvPaymentContent)
        val lblPaymentStatus: TextView = findViewById(R.id.tvLablePaymentStatus)
        val lblDueDate: TextView = findViewById(R.id.tvLableDueDate)
        val lblAppName: TextView = findViewById(R.id.app_name)
        tvUsername = findViewById(R.id.tvUserName)
        tvCreateDate = findViewById(R.id.tvCreateTime)
        tvPaymentStatus = findViewById(R.id.tvPaymentStatus)
        tvDueDate = findViewById(R.id.tvDueDate)
        tvDayLeft = findViewById(R.id.tvDayLeft)
        rvProduct = findViewById(R.id.rvProduct)
        val btnBack = findViewById<View>(R.id.btnBack)
        btnBack.setOnClickListener(PaypalLoginClickListener(this))

        val btnHistory = findViewById<Button>(R.id.btnHistory)
        btnHistory.setOnClickListener(PaypalHistoryClickListener(this))

        tvUsername.text = userModel.userId + " - " + userModel.fullName
        tvCreateDate.text = userModel.createDate

        // A foc value of "1" marks the account active: due date and days left turn invisible but
        // keep their space, while the package list and WebView are removed from the layout.
        if (userModel.foc == "1") {
            tvPaymentStatus.text = resources.getString(R.string.active)
            tvDueDate.makeInvisible()
            tvDayLeft.makeInvisible()
            rvProduct.makeGone()
            webview.makeGone()
        }

        viewModel.fetchPaymentStatus(userModel.userId, userModel.createDate)
        viewModel.loadPackages()

        // JavaScript must be enabled for the local page to run, and the bridge is exposed to it
        // under the name Android, so the page reaches showToast as Android.showToast.
        webview.settings.javaScriptEnabled = true
        webview.addJavascriptInterface(JavaScriptBridge(this), "Android")
        webview.loadUrl("file:///android_asset/index.html")

        rvProduct.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvProduct.adapter = productAdapter

        // Keeps at most one package selected: every flag is cleared, the tapped one is set, the
        // whole list is redrawn, and the choice is posted to selectedProduct.
        productAdapter.onItemSelected = { position ->
            productAdapter.items.forEach {
                it.isSelected = false
            }
            productAdapter.items[position].isSelected = true
            productAdapter.notifyDataSetChanged()
            selectedProduct.value = productAdapter.items[position]
        }

        viewModel.message.observe(this, PaypalMessageToastObserver(this))
        viewModel.paymentStatus.observe(this, PaypalStatusObserver(this))
        viewModel.products.observe(this, PaypalProductsObserver(this))
        viewModel.packageList.observe(this, PaypalItemsObserver(this))
        selectedProduct.observe(this, PaypalButtonRenderObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // a user who has paid goes on to the dashboard signed in
        if (!paid) UserPrefs.clearSession()
    }

    inner class JavaScriptBridge(context: Context) {
        @JavascriptInterface
        fun showToast(message: String?) {
            if (message.isNullOrEmpty()) {
                return
            }
            // The selected package's value must parse as an Int; with value "30" and
            // paymentDateCount 5 the balance sent is 35 days, while no selection or a non-numeric
            // value leads to the error dialog.
            val selectedPoint = selectedProduct.value?.value?.toIntOrNull()
            selectedPoint?.let {
                val daysCount = it + userModel.paymentDateCount
                viewModel.updateDayBalance(daysCount, userModel.userId)
                runOnUiThread { showProgress() }
            } ?: runOnUiThread {

                this@PaymentActivity.showErrorTextDialog("Payment fail! Please, connect to admin to get support.")
            }
        }
    }
}
