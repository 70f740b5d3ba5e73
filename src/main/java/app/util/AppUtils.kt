package app.util

import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Locale, coroutine and layout helpers shared by the screens.
 */
object AppUtils {

    /** Switches the context's resources, and the default locale, to [language] ("en" or "zh"). */
    @JvmStatic
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /** A context whose resources are in [language], leaving [context] unchanged. */
    @JvmStatic
    fun localizedContext(context: Context, language: String): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(language))
        return context.createConfigurationContext(config)
    }

    /** Starts [block] in [scope]; the Java form of `scope.launch(context, start, block)`. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
        marker: Any?
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Columns of a two-row grid holding [count] cells. */
    @JvmStatic
    fun gridSpanCount(count: Int): Int = (count / 2).coerceAtLeast(1)

    @JvmStatic
    fun parseDouble(value: String): Double = value.toDoubleOrNull() ?: 0.0

    /** The JSON object that a push payload carries as a string under "custom". */
    @JvmStatic
    fun parseCustomJsonObject(payload: JSONObject): JSONObject = JSONObject(payload.getString("custom"))

    /** Sizes a dialog fragment's window to [percent] of the screen's width. */
    @JvmStatic
    fun setDialogWidthPercent(fragment: Fragment, percent: Int) {
        val width = fragment.resources.displayMetrics.widthPixels * percent / 100
        (fragment as? DialogFragment)?.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
