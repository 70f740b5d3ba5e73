/*
 * Runs splash-time backend calls in viewModelScope. The agent payment check posts true or false
 * depending on response status, or an empty paymentCheckError for any non-success result. The
 * last-login update discards its result.
 */
package app.splash.viewmodel

import app.base.BaseViewModel
import app.event.Result
import app.event.SingleLiveEvent
import app.model.CheckAgentSupportRequest
import app.model.LastLoginRequest
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {
    val paymentCheckError = SingleLiveEvent<String>()
    val loginUpdateError = SingleLiveEvent<String>()

    val paymentSupportLoading = SingleLiveEvent<Boolean>()
    val loginUpdated = SingleLiveEvent<Boolean>()
    val agentSupportsPayment = SingleLiveEvent<Boolean>()

    fun checkAgentSupportPayment(agentId: String) {
        viewModelScope.launch {
            val res = newsApiOutput { config.checkAgentSupportPayment(CheckAgentSupportRequest(agentId)) }
            when (res) {
                is Result.Success -> {
                    // Only status 1 means supported. Any other status posts false, not an error.
                    if (res.data.status == 1) {
                        agentSupportsPayment.value = true
                    } else {
                        agentSupportsPayment.value = false
                    }
                }
                else -> {
                    paymentCheckError.value = ""
                }
            }
        }
    }

    fun updateLastLogin(request: LastLoginRequest) {
        viewModelScope.launch {
            // Fire-and-forget: the result is dropped, so loginUpdated and loginUpdateError are
            // never set here.
            newsApiOutput { config.updateLastLogin(request) }
        }
    }
}
