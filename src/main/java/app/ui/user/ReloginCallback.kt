package app.ui.user

import com.torderix.hk_android.ui.home.user.UserInforFragment

/** Once a new display name is saved, logs in again through the profile page's view model. */
class ReloginCallback(private val fragment: UserInforFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.login()
    }
}
