/*
 * Stores the country picked in the dialog on the login activity and shows it in the same name,
 * space, code format as the list rows.
 */
package app.ui.listeners

import app.model.CountryModel
import com.torderix.hk_android.ui.login.LoginActivity

class LoginCountrySelectedHandler(private val activity: LoginActivity) : (CountryModel) -> Unit {
    override fun invoke(value: CountryModel) {
        activity.selectedCountry = value
        activity.mTvCountry.text = activity.getString(value.name) + " " + value.code
    }
}
