package app.ui.user

import app.base.BaseViewModel
import app.event.SingleLiveEvent

class UserInfoViewModel : BaseViewModel() {
    val errorLiveData = SingleLiveEvent<String>()
    val successLiveData = SingleLiveEvent<String>()

}
