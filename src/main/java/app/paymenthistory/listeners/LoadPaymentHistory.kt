/*
 * Loads a user's payment history in the view model's scope. It publishes the records to payments,
 * or sets errorMessage when the call fails. LoadPaymentHistory wraps the same call as a suspend
 * lambda that takes a CoroutineScope.
 */
package app.paymenthistory.listeners

import androidx.lifecycle.viewModelScope
import app.model.PaymentHistoryRequest
import app.event.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun PaymentViewModel.getPaymentHistory(userId: String) {
    viewModelScope.launch {
        val request = PaymentHistoryRequest(1, 500, userId)

        when (val res = newsApiOutput { config.paymentHistory(request) }) {

            is Result.Success -> {
                // an empty list shows the no-data label
                payments.value = res.data.records
            }

            is Result.Error -> {
                errorMessage.value = ""
            }
        }
    }
}

/** [getPaymentHistory] as a coroutine block. */
class LoadPaymentHistory(
    private val userId: String,
    private val viewModel: PaymentViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is ignored. This only calls getPaymentHistory, which launches its own
     * coroutine in viewModelScope and returns at once.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getPaymentHistory(userId)
}
