package app.payment.list

import app.event.Result
import app.model.CheckAgentSupportRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the server whether the agent supports payment and posts the answer
 * to [PaypalViewModel.agentSupported], then has the packages loaded again ([PaypalViewModel.refreshEvent]).
 */
class CheckAgentSupportPayment(val agentName: String, val  viewModel: PaypalViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
         val request = CheckAgentSupportRequest(agentName)
        val res = viewModel.newsApiOutput { viewModel.config.checkAgentSupportPayment(request) }
        when (res) {
            is Result.Success -> {
                if(res.data.status == 1){
                    viewModel.agentSupported.value = true
                } else {
                    viewModel.agentSupported.value = false
                }
                viewModel.refreshEvent.value = true
            }
            else -> {
                viewModel.message.value = ""
            }
        }
    }
}
