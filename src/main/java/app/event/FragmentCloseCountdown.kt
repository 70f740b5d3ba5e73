/*
 * Counts down on a fragment's view, updating its tvClose label once a second, then dismisses the
 * shared errorDialog. FragmentCloseCountdown wraps that call as a suspend block taking a
 * CoroutineScope, so a coroutine launcher can run it directly.
 */
package app.event

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.torderix.hkandroid.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun Fragment.fragmentCloseCountdown(view: View, durationMillis: Int) {
    var currSecMilli = durationMillis
    // Unlike the dialog countdown, this loop never stops early and always runs the full duration
    // plus one tick; requireContext throws if the fragment detaches meanwhile.
    while (currSecMilli >= 0) {
        view.findViewById<AppCompatTextView>(R.id.tvClose).text =
            requireContext().getString(R.string.close) + " " + currSecMilli / 1000 + "s"
        delay(1000)
        currSecMilli -= 1000
    }
    // Dismisses whichever dialog errorDialog holds when the loop ends.
    errorDialog?.dismiss()
}

/** [fragmentCloseCountdown] as a coroutine block. */
class FragmentCloseCountdown(
    private val durationMillis: Int,
    private val fragment: Fragment,
    private val view: View,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.fragmentCloseCountdown(view, durationMillis)
}
