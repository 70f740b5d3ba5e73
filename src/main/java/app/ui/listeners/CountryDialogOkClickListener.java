package app.ui.listeners;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class CountryDialogOkClickListener implements View.OnClickListener {
    public final CountryDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Reports the fragment's current selectedCountry to the callback, if one is set, before the
        // dialog closes.
        Function1 onCountrySelected = fragment.onCountrySelected;
        if (onCountrySelected != null) {
            onCountrySelected.invoke(fragment.selectedCountry);
        }
        fragment.dismiss();
    }

    public CountryDialogOkClickListener(CountryDialogFragment fragment) {
        this.fragment = fragment;
    }
}
