package app.home.listeners

import app.event.SingleLiveEvent
import app.base.BaseViewModel

class SettingsViewModel : BaseViewModel() {
    val isLoading = SingleLiveEvent<Boolean>()
    
    val badgeCount = SingleLiveEvent<Int>()
    
    /**
     * Each toggle has its own event, so observers can react to one setting without the others.
     */
    val notificationsEnabled = SingleLiveEvent<Boolean>()
    val soundEnabled = SingleLiveEvent<Boolean>()
    val vibrationEnabled = SingleLiveEvent<Boolean>()
    val darkModeEnabled = SingleLiveEvent<Boolean>()
    val biometricEnabled = SingleLiveEvent<Boolean>()
    val autoLoginEnabled = SingleLiveEvent<Boolean>()
    val privacyModeEnabled = SingleLiveEvent<Boolean>()
}
