/*
 * Declares a ViewModel subclass that adds no state or behavior of its own.
 */
package app.ui.settings

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {



}
