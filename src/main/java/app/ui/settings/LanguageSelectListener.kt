/*
 * Applies a Language picked on the settings screen: it saves a code to UserPrefs, switches the
 * locale on the fragment's context and redraws the fragment's views.
 */
package app.ui.settings

import app.event.Language
import app.prefs.UserPrefs
import com.torderix.hk_android.ui.home.settings.SettingsFragment
import app.util.AppUtils

class LanguageSelectListener(private val fragment: SettingsFragment) :
    Function1<Language, Unit> {
    override fun invoke(value: Language) {
        when(value){
            Language.ENGLISH-> {
                UserPrefs.setLanguage("1")
                AppUtils.setLocale(fragment.requireContext(), "en")
                fragment.setupViews();
            }
            Language.CHINESE-> {
                UserPrefs.setLanguage("2")
                AppUtils.setLocale(fragment.requireContext(), "zh")
                fragment.setupViews();
            }
            else-> {}
        }
        // This runs for every value, including ones that reach the empty else branch, so observers
        // are told of a change even when nothing was saved.
        fragment.dashBoardViewModel.languageChanged.value =
            true


    }
}
