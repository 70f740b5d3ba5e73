/*
 * View visibility helpers, HTML and date string conversion, metre-unit localization and a shared
 * error dialog with an optional close countdown. showErrorTextDialog keeps its dialog in the
 * top-level errorDialog field and dismisses the one held there before replacing it.
 * fragmentCloseCountdown also dismisses through that same field.
 */
package app.event

import android.app.Activity
import android.app.AlertDialog
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.torderix.hkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date

fun View.makeGone() {
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.makeVisible() {
    this.visibility = View.VISIBLE
}

fun String.toHtml(): Spanned {
    // API 24 and later take a mode flag; older releases only offer the single-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

/**
Replace string `meters` based on language
 **/
fun String.localizeMeters(language: String): String {
    var dist = this
    // Any other language code returns the string unchanged.
    if (language == Language.CHINESE.code) {
        // Only the first match is rewritten, so "50m" becomes "50米"; replace then swaps every
        // occurrence of that same text.
        val sym = Regex("[0-9]*[m]").find(dist)
        sym?.let {
            val symStr = it.value
            val newStr = symStr.substring(0, symStr.length - 1) + "米"
            dist = dist.replace(symStr, newStr)
        }
    }
    return dist
}

/**
 * Holds the dialog last built by showErrorTextDialog; it is reset to null when showing throws.
 */
var errorDialog: AlertDialog? = null
fun Activity.showErrorTextDialog(
    content: String,
    callback: () -> Unit = {},
    cancelable: Boolean = true,
    extra: String = "",
    title: String? = null,
    showCountdown: Boolean = true,
    durationMillis: Int = 5000
) {
    errorDialog?.dismiss()
    val view = LayoutInflater.from(this).inflate(R.layout.view_dialog_error, null, false)
    errorDialog = AlertDialog.Builder(this, R.style.DialogNotify)
        .setView(view)
        .create()

    if (!title.isNullOrEmpty()) {
        view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
    }

    view.findViewById<AppCompatTextView>(R.id.tvContent).text = content
    errorDialog?.setCancelable(cancelable)
    if (showCountdown) {
        // When it ends, this dismisses its own dialog, never a newer one; it stops early once
        // that dialog is closed.
        val dialog = errorDialog
        CoroutineScope(Dispatchers.Main).launch {
            var currSecMilli = durationMillis
            // With the default 5000 ms, the label reads 5s, 4s, down to 0s over six one-second
            // ticks, so the dialog closes after about six seconds; 1500 ms would show 1s because
            // of integer division.
            while (currSecMilli >= 0 && dialog?.isShowing == true) {
                view.findViewById<AppCompatTextView>(R.id.tvClose).text =
                    resources.getString(R.string.close) + " " + currSecMilli / 1000 + "s"
                delay(1000)
                currSecMilli -= 1000
            }
            dialog?.dismiss()
        }
    }

    view.findViewById<FrameLayout>(R.id.flClose).setOnClickListener(CancelClickListener(null))

    try {
        errorDialog?.let {
            it.show()
            // Sets a fixed window size of 1200 by 600 pixels after the dialog is shown.
            it.window?.setLayout(1200, 600)
        }
    } catch (e: Exception) {
        errorDialog = null
    }
}

fun String.formatDate(input_format: String = "yyyy-MM-dd'T'HH:mm:ss", output_format: String = "dd.MM HH:mm a"): String {
    // Empty input is returned as is; otherwise parse throws ParseException on text that does not
    // match input_format.
    if (isEmpty()) return this
    val inputDateFormat = SimpleDateFormat(input_format)
    val inputDate: Date = inputDateFormat.parse(this)
    val outputDateFormat = SimpleDateFormat(output_format)
    return outputDateFormat.format(inputDate)
}

fun String.logDebug() {
    Timber.d(this)
}
