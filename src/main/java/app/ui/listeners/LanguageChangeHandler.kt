/*
 * Applies a chosen language on the login screen. It stores a code ("1" for English, "2" for
 * Chinese, the value LanguageDialogFragment tests), updates the picker label, switches the locale
 * and re-localizes the views.
 */
package app.ui.listeners

import app.event.Language
import app.prefs.UserPrefs
import app.util.AppUtils
import com.torderix.hk_android.ui.login.LoginActivity

class LanguageChangeHandler(private val activity: LoginActivity) : (Language) -> Unit {
    override fun invoke(value: Language) {
        when (value) {
            Language.ENGLISH -> {
                UserPrefs.setLanguage("1")
                activity.mTxtPickLanguage.text = "English"
                // The locale is set before localizeViews so that the reloaded strings use it.
                AppUtils.setLocale(activity, "en")
                activity.localizeViews()
            }

            Language.CHINESE -> {
                UserPrefs.setLanguage("2")
                activity.mTxtPickLanguage.text = "中文"
                AppUtils.setLocale(activity, "zh")
                activity.localizeViews()
            }
        }
    }
}
