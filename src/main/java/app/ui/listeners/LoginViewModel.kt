/*
 * Runs login-related API calls in viewModelScope and reports results through event fields.
 * newsApiOutput returns a Result for each call, and the code matches on its type.
 */
package app.ui.listeners

import app.base.BaseViewModel
import app.event.Result
import app.event.SingleLiveEvent
import app.model.CheckAgentSupportRequest
import app.model.LastLoginRequest
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {
     val errorMessage = SingleLiveEvent<String>()
     @JvmField
     val loginInfo = SingleLiveEvent<String>()
     val paymentSupportedLiveData = SingleLiveEvent<Boolean>()
     val paymentStatusLiveData = SingleLiveEvent<Boolean>()

    fun checkAgentSupportPayment(agentId: String){
        viewModelScope.launch {

            when (val x = newsApiOutput { config.checkAgentSupportPayment(CheckAgentSupportRequest(agentId)) }) {
                is Result.Success -> {
                    val result= x.data
                    // Status 1 posts true and any other status posts false, so observers of
                    // paymentStatusLiveData get a value on every success.
                    if (result.status==1)
                        paymentStatusLiveData.postValue(true)
                    else
                        paymentStatusLiveData.postValue(false)

                }
                else -> errorMessage.postValue("")
            }


        }
    }

    fun updateLastLogin(req : LastLoginRequest){
        viewModelScope.launch {

            // Both outcomes are discarded, so callers learn nothing of success or failure.
            when (newsApiOutput { config.updateLastLogin(req) }) {
                is Result.Success -> {



                }
                is Result.Error -> Unit
            }


        }
    }
}
