/*
 * Declares a ViewModel subclass that adds no state or behavior of its own.
 */
package app.ui.home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

}
