package app.ui.listeners;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final CountryDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Reports the fragment's current selectedCountry to the callback, if one is set, before G0
        // runs.
        Function1 onCountrySelected = fragment.onCountrySelected;
        if (onCountrySelected != null) {
            onCountrySelected.f(fragment.selectedCountry);
        }
        fragment.G0(false, false);
    }

    public DialogCancelClickListener(CountryDialogFragment fragment) {
        this.fragment = fragment;
    }
}
