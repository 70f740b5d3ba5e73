package app.ui.listeners;

import java.util.Iterator;

import app.event.ExtensionsKt;
import app.model.CountryModel;

public final class ResetSelectionRunnable implements Runnable {
    public final CountryDialogFragment fragment;
    public final int position;

    @Override
    public final void run() {
        // Unchecks every item except the one at position and refreshes the previously checked one.
        Iterator<CountryModel> iterator = fragment.adapter.data.iterator();
        // Stays -1 when no other item was checked, and is still passed to notifyItemChanged in that case.
        int currentActive = -1;
        int index = 0;
        while (iterator.hasNext()) {
            CountryModel countryModel = iterator.next();
            // The item at position keeps its state. Every other item is unchecked, and the last
            // one found checked is remembered.
            if (index != position) {
                if (countryModel.isCheck) {
                    currentActive = index;
                }
                countryModel.isCheck = false;
            }
            index++;
        }
        ExtensionsKt.logDebug(String.valueOf(position));
        ExtensionsKt.logDebug(String.valueOf(currentActive));
        fragment.adapter.notifyItemChanged(currentActive);
    }

    public ResetSelectionRunnable(CountryDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
