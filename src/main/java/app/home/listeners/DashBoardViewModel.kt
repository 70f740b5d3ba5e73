package app.home.listeners

import app.event.SingleLiveEvent
import app.base.BaseViewModel

class DashBoardViewModel : BaseViewModel() {
    @JvmField
    val isLoading = SingleLiveEvent<Boolean>()
    
    @JvmField
    val badgeCount = SingleLiveEvent<Int>()
    
    /**
     * Each toggle has its own event, so observers can react to one setting without the others.
     */
    @JvmField
    val notificationsEnabled = SingleLiveEvent<Boolean>()
    @JvmField
    val soundEnabled = SingleLiveEvent<Boolean>()
    @JvmField
    val vibrationEnabled = SingleLiveEvent<Boolean>()
    @JvmField
    val darkModeEnabled = SingleLiveEvent<Boolean>()
    @JvmField
    val biometricEnabled = SingleLiveEvent<Boolean>()
    @JvmField
    val autoLoginEnabled = SingleLiveEvent<Boolean>()
    @JvmField
    val privacyModeEnabled = SingleLiveEvent<Boolean>()
}
