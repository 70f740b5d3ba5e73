package app.talbedex.ui

import android.app.AlertDialog
import app.network.CheckInternetCoroutine
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DismissDialogAction (private val fragment: TalbeDexFragment): (AlertDialog?) -> Unit{
    override fun invoke(dialog: AlertDialog?) {
        // With a null dialog, dismiss is skipped and only the reload or the check runs.
        // Races never loaded yet: reload at once; else reload once the connection answers
        if (!fragment.isDataLoaded) {
            fragment.reloadData()
            dialog?.dismiss()
        } else {
            val onResultCallback = DismissOnResultCallback(fragment, dialog)
            // The connectivity check runs off the main thread, and the callback receives the
            // fragment and dialog to act on its result.
            CoroutineScope(Dispatchers.IO).launch(block = CheckInternetCoroutine(onResultCallback))
        }
    }
}
