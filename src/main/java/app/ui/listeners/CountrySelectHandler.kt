/*
 * Turns a tapped position into the dialog's selectedCountry, then posts ResetSelectionRunnable to
 * the list so that it runs after the current callback.
 */
package app.ui.listeners

class CountrySelectHandler(private val fragment: CountryDialogFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = fragment.buildCountryList()[position]
        fragment.selectedCountry = item
        fragment.mRv.post(ResetSelectionRunnable(fragment, position))
    }
}
