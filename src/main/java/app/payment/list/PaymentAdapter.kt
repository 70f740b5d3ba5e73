/*
 * Shows a list of PaymentItem values as three kinds of row: an account summary, selectable
 * packages and an embedded web page. getItemViewType reads each item's type index, and
 * onCreateViewHolder inflates the matching layout and hands the new holder the adapter's current
 * callback. onBindViewHolder then casts the item at that position to its concrete class and fills
 * the views. Each holder keeps its own copy of the callback reference, so the callbacks must be
 * assigned before holders are created. The web row loads a local page and then calls its
 * renderButton script with the item's amount, and messages from the page come back through
 * JsBridge to onWebMessage.
 */
package app.payment.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.AppSettings
import app.event.makeInvisible
import app.event.makeVisible
import app.model.PaymentStatus
import com.torderix.hkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentAdapter(
    @JvmField
    val items: MutableList<PaymentItem> = mutableListOf()) :
    RecyclerView.Adapter<PaymentAdapter.BaseViewHolder>() {


    /**
     * These are read only when a holder is created, so reassigning them later does not reach
     * holders that already exist.
     */
    var onPackageClick: ((Int) -> Unit)? = null
    var onWebMessage: ((String) -> Unit)? = null
    var onInfoClick: (() -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ItemType.ITEM_TYPE_INFORMATION.index -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_information, parent, false)
                val holder = PaymentInfoViewHolder(v)
                holder.onInfoClick = onInfoClick
                holder
            }

            ItemType.ITEM_TYPE_PACKAGE.index -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_package, parent, false)
                val holder = PaymentPackageViewHolder(v)
                holder.onPackageClick = onPackageClick
                holder
            }

            ItemType.ITEM_TYPE_WEBVIEW.index -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_webview, parent, false)
                val holder = PaypalWebViewViewHolder(v)
                holder.onWebMessage = onWebMessage
                holder
            }

            else -> {
                // An unknown type index falls back to the information layout, but this holder is
                // given no onInfoClick.
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_information, parent, false)
                PaymentInfoViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        when (holder) {
            is PaymentInfoViewHolder -> {
                // This is a safe cast: if the row is not an InformationItem, pos is null, the user
                // fields are skipped and the status falls back to an empty PaymentStatus.
                val pos = items[position] as? InformationItem
                val user = pos?.userModel
                holder.tvAppName.setText(R.string.hk_horse_master)
                holder.tvDueDateLabel.setText(R.string.duedate)
                holder.tvPaymentStatusLabel.setText(R.string.payment_status)
                user?.let {
                    holder.tvUserName.text = "${it.userId} - ${it.fullName}"
                    holder.tvCreateTime.text = it.createDate
                    // A foc of "1" marks the account active whatever its payment status, and it
                    // hides the days-left text.
                    if (it.foc == "1") {
                        holder.tvPaymentStatus.setText(R.string.active)
                        holder.tvDayLeft.makeInvisible()
                    }
                }

                val userModel = pos?.userModel
                val status = pos?.paymentStatus ?: PaymentStatus()

                // Status codes map to text as "1" active, "0" expired and "0A" ending soon; any
                // other code leaves the text from the previous bind in place.
                if (userModel?.foc != "1") {
                    when (status.paymentStatus) {
                        "1" -> holder.tvPaymentStatus.setText(R.string.active)
                        "0" -> holder.tvPaymentStatus.setText(R.string.account_expried)
                        "0A" -> holder.tvPaymentStatus.setText(R.string.account_ending_soon)
                    }
                    // A dayPassForever of 1 shows the unlimited string; otherwise dayPassLeft is
                    // formatted into race_day.
                    holder.tvDayLeft.text =
                        if (userModel?.dayPassForever == 1) {
                            holder.rootView.resources.getString(R.string.unlimited)
                        } else {
                            holder.rootView.resources.getString(
                                R.string.race_day,
                                userModel?.dayPassLeft
                            )
                        }


                } else {
                    holder.tvPaymentStatus.setText(R.string.active)
                    holder.tvDayLeft.makeInvisible()
                }

                // The listener is rebuilt on every bind, so it wraps the holder that now shows
                // this row.
                holder.btnHistory.setOnClickListener(HolderCallbackClickListener(holder))
            }

            is PaymentPackageViewHolder -> {
                val item = items[position] as? PackageItem
                // A language setting of "1" shows the English name, and any other value shows the
                // Chinese name.
                if (AppSettings.language == "1") holder.tvProductName.text =
                    item?.packagePayment?.nameEN else holder.tvProductName.text =
                    item?.packagePayment?.nameCN
                // Missing values fall back to defaults, so a null item shows "0 USD", and a price
                // of "9.99" with currency "HKD" shows "9.99 HKD".
                val price = item?.packagePayment?.price ?: "0"
                val currency = item?.packagePayment?.currency ?: "USD"
                holder.tvPrice.text = "$price $currency"

                // The check box is shown only for a package whose isSelected is true.
                if (item?.packagePayment?.isSelected == true) holder.checkBox.makeVisible()
                else holder.checkBox.makeInvisible()
                holder.view.setOnClickListener(HolderItemClickListener(holder))
            }

            is PaypalWebViewViewHolder -> {
                val item = items[position] as? WebviewItem
                val amount = item?.amount ?: 0
                with(holder) {
                    // JavaScript is enabled and the bridge is registered under the name Android
                    // before the page loads, so the page can call Android.showToast.
                    webView.settings.javaScriptEnabled = true
                    webView.addJavascriptInterface(JsBridge(rootView.context), "Android")
                    webView.loadUrl("file:///android_asset/index.html")
                }
                CoroutineScope(Dispatchers.Main).launch {
                    // Give the page time to load before rendering the button
                    delay(300)
                    // An amount of 25 runs javascript:renderButton('25'); a missing item sends 0.
                    val renderButton = "javascript:renderButton('${amount}');"
                    holder.webView.loadUrl(renderButton)
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // index must be 1, 2 or 3 to match onCreateViewHolder.
        return items[position].type.index
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This shared parent lets one adapter type cover all three row kinds, and onBindViewHolder
     * picks its branch by the holder's concrete class.
     */
    open class BaseViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    /**
     * Views are looked up once when the holder is built and reused on every bind.
     */
    class PaymentInfoViewHolder(val rootView: View) : BaseViewHolder(rootView) {

        @JvmField
        var onInfoClick: (() -> Unit)? = null

        val tvPaymentStatusLabel: TextView = rootView.findViewById(R.id.tvLablePaymentStatus)
        val tvDueDateLabel: TextView = rootView.findViewById(R.id.tvLableDueDate)
        val tvAppName: TextView = rootView.findViewById(R.id.app_name)
        val tvUserName: TextView = rootView.findViewById(R.id.tvUserName)
        val tvCreateTime: TextView = rootView.findViewById(R.id.tvCreateTime)
        val tvPaymentStatus: TextView = rootView.findViewById(R.id.tvPaymentStatus)
        val tvDayLeft: TextView = rootView.findViewById(R.id.tvDayLeft)
        val btnHistory: Button = rootView.findViewById(R.id.btnHistory)

    }

    class PaymentPackageViewHolder(val rootView: View) : BaseViewHolder(rootView) {
        @JvmField
        var onPackageClick: ((Int) -> Unit)? = null
        val tvProductName: TextView = rootView.findViewById(R.id.tvProductName)
        val tvPrice: TextView = rootView.findViewById(R.id.tvPrice)
        val checkBox: CheckBox = rootView.findViewById(R.id.checkbox)
    }

    /**
     * onWebMessage is set in onCreateViewHolder and read by JsBridge.
     */
    class PaypalWebViewViewHolder(val rootView: View) : BaseViewHolder(rootView) {
        var onWebMessage: ((String) -> Unit)? = null
        val webView: WebView = rootView.findViewById(R.id.webview)

        /**
         * The class is inner so that showToast can reach the enclosing holder's onWebMessage.
         */
        inner class JsBridge(mContext: Context) {

            @JavascriptInterface
            fun showToast(toast: String?) {
                // Null or empty messages are dropped, so onWebMessage receives only non-empty
                // text.
                if (toast.isNullOrEmpty()) return
                onWebMessage?.invoke(toast)
            }
        }

    }

}
