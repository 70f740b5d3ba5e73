/*
 * Holds one-shot LiveData events for a payment error message and the loaded payment list.
 */
package app.paymenthistory.listeners

import app.base.BaseViewModel
import app.model.PaymentModel
import app.event.SingleLiveEvent

class PaymentViewModel() : BaseViewModel()  {

    val errorMessage = SingleLiveEvent<String>()
    val payments = SingleLiveEvent<List<PaymentModel>>()

}
