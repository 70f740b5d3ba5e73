package app.ui.listeners;

import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final CountryDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Reports the fragment's current selectedCountry to the callback, if one is set, before G0
        // runs.
        j.k.a.l_2 onCountrySelected = fragment.onCountrySelected;
        if (onCountrySelected != null) {
            onCountrySelected.f(fragment.selectedCountry);
        }
        fragment.G0(false, false);
    }

    public DialogCancelClickListener(CountryDialogFragment fragment) {
        this.fragment = fragment;
    }
}
