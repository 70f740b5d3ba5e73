package app.talbedex.ui

import android.app.AlertDialog
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment

/**
 * The connection check's answer for the no-internet dialog: connected reloads the page and closes
 * the dialog; not connected leaves the dialog up.
 */
class DismissOnResultCallback(
    private val fragment: TalbeDexFragment,
    private val dialog: AlertDialog?
) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (connected) {
            fragment.reloadData()
            dialog?.dismiss()
        }
    }
}
