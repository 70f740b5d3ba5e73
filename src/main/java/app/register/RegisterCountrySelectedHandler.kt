/*
 * Handles a country pick: stores the model on the activity and shows the string-resource name
 * followed by a space and model.code.
 */
package app.register

import app.model.CountryModel
import com.torderix.hk_android.ui.register.RegisterActivity

class RegisterCountrySelectedHandler(
    private val activity: RegisterActivity
) : (CountryModel) -> Unit {
    override fun invoke(model: CountryModel) {
        activity.mCountryModel = model
        activity.getCountryCodeView().text = "${activity.getString(model.name)} ${model.code}"
    }
}
