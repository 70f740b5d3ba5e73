package app.payment.list

import app.event.Result
import app.model.CheckAgentSupportRequest

/**
 * Asks the server whether the agent supports payment and posts the answer
 * to [PaypalViewModel.agentSupported].
 */
class CheckAgentSupportPayment(val agentName: String, val  viewModel: PaypalViewModel) {
    suspend operator fun invoke(){
         val request = CheckAgentSupportRequest(agentName)
        val res = viewModel.newsApiOutput { viewModel.config.checkAgentSupportPayment(request) }
        when (res) {
            is Result.Success -> {
                if(res.data.status == 1){
                    viewModel.agentSupported.value = true
                } else {
                    viewModel.agentSupported.value = false
                }
            }
            else -> {
                viewModel.message.value = ""
            }
        }
    }
}
