/*
 * Holds the payment screen's one-shot observable events and runs its three server calls in
 * viewModelScope. Each call wraps a config request in newsApiOutput, then posts a success value to
 * its own event or writes text to message on failure. The calls share no state beyond message and
 * can run in any order.
 */
package app.payment.list

import android.util.Log
import app.base.BaseViewModel
import app.event.Result
import app.event.SingleLiveEvent
import app.model.CheckPaymentReq
import app.model.PackagePayment
import app.model.PaymentDateRequest
import app.model.PaymentStatus
import app.model.Product
import kotlinx.coroutines.launch

private const val TAG = "DEVTAG"

class PaypalViewModel : BaseViewModel() {

    /**
     * Shared failure channel; package-load and payment-status failures post an empty string, so
     * observers get a failure signal with no text.
     */
    val message = SingleLiveEvent<String>()
    val paymentStatus = SingleLiveEvent<PaymentStatus>()
    val products = SingleLiveEvent<List<Product>>()
    val packageList = SingleLiveEvent<List<PackagePayment>>()
    @JvmField
    val agentSupported = SingleLiveEvent<Boolean>()
    val refreshEvent = SingleLiveEvent<Boolean>()

    fun loadPackages() {
        viewModelScope.launch {
            val res = newsApiOutput { config.getPackages() }
            when (res) {
                is Result.Success -> {
                    Log.e(TAG, res.data.toString())
                    packageList.value = res.data.packages
                }
                else -> {
                    message.value = ""
                }
            }
        }
    }

    fun fetchPaymentStatus(username: String, createDate: String) {
        viewModelScope.launch {
            val checkPaymentReq = CheckPaymentReq(userid = username, createdDate = createDate)
            val res = newsApiOutput { config.getPaymentStatus(checkPaymentReq) }
            when (res) {
                is Result.Success -> {
                    // Only statusCode 1 counts as a usable status; any other code is handled like
                    // a failed request.
                    if(res.data.statusCode ==1 ) {
                        paymentStatus.value = res.data.value
                    } else {
                        message.value = ""
                    }
                }
                else -> {
                    message.value = ""
                }
            }

        }
    }


    fun updateDayBalance(paymentDateCount: Int, username: String) {
        viewModelScope.launch {
            val request = PaymentDateRequest(paymentDateCount, username)
            val res = newsApiOutput { config.updatePaymentDate(request) }
            when (res) {
                is Result.Success -> {
                    // Any status other than 1 shows the server's own message instead of a fixed
                    // text.
                    if(res.data.status == 1){
                        message.value = "Payment success!"
                    } else {
                        message.value = res.data.message
                    }
                }
                else -> {
                    message.value = "Payment Fail!"
                }
            }

        }
    }

}
