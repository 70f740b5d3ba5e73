/*
 * Refreshes the payment activity's package list, selects its first entry, and renders the web
 * checkout button for the first package's whole-number price. The class wraps that call as a
 * suspend block that takes a CoroutineScope.
 */
package app.payment.list

import app.model.PackagePayment
import com.torderix.hk_android.ui.paypal.PaymentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun renderPaypalButton(activity: PaymentActivity, items: List<PackagePayment>) {
    delay(300)
    activity.productAdapter.notifyDataSetChanged()
    activity.selectedProduct.value = activity.productAdapter.items[0]
    // Only the part before the dot is kept, so "12.50" becomes "12". Both lists must be non-empty
    // because index 0 is read.
    val amount = items[0].price.split(".")[0]
    // Call renderButton function in JavaScript
    activity.webview.loadUrl("javascript:renderButton('$amount');")
}

/** [renderPaypalButton] as a coroutine block. */
class PaypalButtonRenderer(
    private val activity: PaymentActivity,
    private val items: List<PackagePayment>,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = renderPaypalButton(activity, items)
}
