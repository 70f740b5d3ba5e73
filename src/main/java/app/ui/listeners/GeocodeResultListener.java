/*
 * Takes the geocoder's address results and selects the matching country on the login screen. Only
 * the first address's country code is used. It is compared with each CountryModel flag in the
 * activity's country list, and the match is passed to selectCountry.
 */
package app.ui.listeners;

import android.location.Address;
import android.location.Geocoder;

import com.torderix.hk_android.ui.login.LoginActivity;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import app.model.CountryModel;

public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final LoginActivity activity;

    @Override
    public final void onGeocode(List<Address> list) {
        // An empty result list changes nothing, so the current selection stays.
        if (!list.isEmpty()) {
            // Picks the last country whose flag matches the geocoded country code, else the first one.
            List<CountryModel> countryCodes = activity.getCountryCodes();
            // Starting the iterator at size lets hasPrevious walk backward from the last element,
            // so when flags are duplicated the later entry wins.
            ListIterator<CountryModel> iterator = countryCodes.listIterator(countryCodes.size());
            CountryModel found = null;
            while (iterator.hasPrevious()) {
                CountryModel country = iterator.previous();
                if (Objects.equals(country.getFlag(), list.get(0).getCountryCode())) {
                    found = country;
                    break;
                }
            }
            // The fallback get(0) needs a non-empty country list.
            activity.selectCountry(found == null ? activity.getCountryCodes().get(0) : found);
        }
    }

    public GeocodeResultListener(LoginActivity activity) {
        this.activity = activity;
    }
}
