/*
 * Holds one-shot dashboard events as SingleLiveEvent fields, exposed through @JvmField so Java
 * listeners read them as plain fields without getters.
 */
package app.home.listeners

import app.event.SingleLiveEvent
import app.base.BaseViewModel

class DashBoardViewModel : BaseViewModel() {
    @JvmField
    val openUserInfo = SingleLiveEvent<Boolean>()
    
    /**
     * BackClickListener sets this to 1 on every click, so the value it sends never varies.
     */
    @JvmField
    val backToPreviousPage = SingleLiveEvent<Int>()
    
    /**
     * Each page that the dashboard opens has its own event.
     */
    @JvmField
    val openHorseSettings = SingleLiveEvent<Boolean>()
    @JvmField
    val openNotificationHistory = SingleLiveEvent<Boolean>()
    @JvmField
    val openChangePassword = SingleLiveEvent<Boolean>()
    @JvmField
    val openVisitWebsite = SingleLiveEvent<Boolean>()
    @JvmField
    val openAboutUs = SingleLiveEvent<Boolean>()
    @JvmField
    val openPaypal = SingleLiveEvent<Boolean>()
    @JvmField
    val languageChanged = SingleLiveEvent<Boolean>()
}
