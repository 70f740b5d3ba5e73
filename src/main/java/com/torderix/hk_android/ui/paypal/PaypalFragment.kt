/*
 * A fragment form of the payment screen, built around one RecyclerView whose adapter holds an
 * information row, a web payment row and package rows. Taps come back through adapter callbacks: a
 * package tap updates selectedProduct, a web message converts that package into days for the view
 * model, and an info tap opens PaymentHistoryActivity. onCreateView builds the list and starts
 * status and package loading, and onActivityCreated attaches the observers that apply view model
 * results to the screen.
 */
package com.torderix.hk_android.ui.paypal

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ProgressFragment
import app.event.CancelClickListener
import app.event.FragmentCloseCountdown
import app.event.errorDialog
import app.model.PackagePayment
import app.model.Product
import app.model.UserInfoModel
import app.payment.list.CheckAgentSupportPayment
import app.payment.list.InformationItem
import app.payment.list.PackageItem
import app.payment.list.PaymentAdapter
import app.payment.list.PaypalBackClickListener
import app.payment.list.PaypalButtonAmountObserver
import app.payment.list.PaypalListObserver
import app.payment.list.PaypalMessageObserver
import app.payment.list.PaypalProductListObserver
import app.payment.list.PaypalRefreshObserver
import app.payment.list.PaypalStatusUpdateObserver
import app.payment.list.PaypalViewModel
import app.payment.list.WebviewItem
import app.prefs.UserPrefs
import app.util.AppUtils
import com.torderix.hk_android.ui.payment_history.PaymentHistoryActivity
import com.torderix.hkandroid.R
import kotlinx.coroutines.Dispatchers

class PaypalFragment : ProgressFragment() {
    lateinit var viewModel: PaypalViewModel
    lateinit var userModel: UserInfoModel
    lateinit var rvContent: RecyclerView
    lateinit var tvTitle: TextView

    lateinit var productList: List<Product>
    @JvmField
    var productItems = ArrayList<Product>()
    @JvmField
    var contentAdapter = PaymentAdapter()
    @JvmField
    var selectedProduct = MutableLiveData<PackagePayment>()

    /**
     * Uses tvTitle, so it may run only after onCreateView has assigned it.
     */
    override fun setupViews() {
        contentAdapter.notifyDataSetChanged()
        tvTitle.text = getString(R.string.payment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers bind to viewLifecycleOwner, so they are dropped when the view is destroyed,
        // and a recreated view gets a fresh set rather than duplicates.
        viewModel.message.observe(viewLifecycleOwner, PaypalMessageObserver(this))
        viewModel.paymentStatus.observe(viewLifecycleOwner, PaypalStatusUpdateObserver(this))
        viewModel.products.observe(viewLifecycleOwner, PaypalProductListObserver(this))
        viewModel.refreshEvent.observe(viewLifecycleOwner, PaypalRefreshObserver(this))
        viewModel.packageList.observe(viewLifecycleOwner, PaypalListObserver(this))
        selectedProduct.observe(viewLifecycleOwner, PaypalButtonAmountObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[PaypalViewModel::class.java]
        val view = inflater.inflate(R.layout.paypal_fragment_v2, container, false)
        userModel = UserPrefs.getUser()

        rvContent = view.findViewById(R.id.rvContent)
        rvContent.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvContent.adapter = contentAdapter
        // The adapter is a field that outlives the view, so its items are cleared before the info
        // and web rows are added; otherwise a recreated view would repeat them.
        contentAdapter.items.let { items ->
            items.clear()
            items.addAll(listOf(
                InformationItem(UserPrefs.getUser()),
                WebviewItem()
            ))
        }
        // Clears the flag on every package row and counts them, then marks the tapped row and
        // posts its package only if that row is a PackageItem; a tap on another row type leaves
        // nothing selected and selectedProduct unchanged.
        contentAdapter.onPackageClick = { position ->
            var packageCount = 0
            contentAdapter.items.forEach {
                if (it is PackageItem) {
                    it.packagePayment?.isSelected = false
                    packageCount++
                }
            }

            val currentItem = contentAdapter.items[position]
            if (currentItem is PackageItem) {
                currentItem.packagePayment?.isSelected = true
                selectedProduct.value = currentItem.packagePayment
            }
            // Refresh the package rows that follow the first item
            contentAdapter.notifyItemRangeChanged(1, packageCount)
        }
        // Same conversion as the activity's bridge: the selected package's value parsed as an Int
        // plus paymentDateCount, so "30" and 5 send 35 days; a missing package or non-numeric
        // value shows the error dialog instead.
        contentAdapter.onWebMessage = { message ->
            val selectedPoint: Int? = selectedProduct.value?.value?.toIntOrNull()
            selectedPoint?.let { point ->
                val daysCount = point + userModel.paymentDateCount
                viewModel.updateDayBalance(daysCount, userModel.userId)
                showProgress()
            } ?: run {
                // Any earlier dialog is dismissed first so only one error dialog is open at a
                // time.
                errorDialog?.dismiss()
                val dialogView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.view_dialog_error, null, false)
                errorDialog = AlertDialog.Builder(requireContext(), R.style.DialogNotify).setView(dialogView)
                    .create()
                dialogView.findViewById<AppCompatTextView>(R.id.tvContent)
                    .text = "Payment fail! Please, connect to admin to get support."
                errorDialog?.setCancelable(true)
                // A FragmentCloseCountdown with 5000 and this dialog's view runs on a new
                // main-thread scope alongside the dialog.
                AppUtils.launch(AppUtils.createScope(Dispatchers.Main), null, null,
                    FragmentCloseCountdown(5000, this@PaypalFragment, dialogView, null), 3, null)
                dialogView.findViewById<FrameLayout>(R.id.flClose)
                    .setOnClickListener(CancelClickListener(null))
                // If showing the dialog throws, errorDialog is reset to null so later calls find
                // no dialog to dismiss.
                try {
                    errorDialog?.let { dialog ->
                        dialog.show()
                        dialog.window?.setLayout(1200, 600)
                    }
                } catch (e: Exception) {
                    errorDialog = null
                }
            }
        }
        contentAdapter.onInfoClick = {
            val paymentHistoryIntent = Intent(requireContext(), PaymentHistoryActivity::class.java)
            startActivity(paymentHistoryIntent)
        }
        tvTitle = view.findViewById(R.id.tvTitle)

        val btnBack = view.findViewById<View>(R.id.btnBack)
        btnBack.setOnClickListener(PaypalBackClickListener(this))

        viewModel.fetchPaymentStatus(userModel.userId, userModel.createDate)

        // With a positive pidd, the agent's payment support is checked first and progress is
        // shown; otherwise packages load straight away.
        if (userModel.pidd > 0) {
            AppUtils.launch(viewModel.viewModelScope, null, null,
                CheckAgentSupportPayment(userModel.pidd.toString(), viewModel, null), 3, null)
            showProgress()
        } else {
            viewModel.loadPackages()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including right after onCreateView, so packages load at least once
        // in both branches above and reload when returning from payment history.
        viewModel.loadPackages()
    }
}
