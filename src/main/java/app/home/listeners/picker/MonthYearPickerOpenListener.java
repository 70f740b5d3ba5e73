/*
 * Opens the month-year picker from the calendar fragment. The owner's month and year strings are
 * parsed and passed as the MONTH and YEAR arguments, and the picker's selection callback is wired
 * back to the owner before the picker is shown.
 */
package app.home.listeners.picker;

import android.os.Bundle;
import android.view.View;

final public class MonthYearPickerOpenListener implements View.OnClickListener {
    public final CalendarFragment owner;

    @Override
    final public void onClick(View view) {
        // Integer.parseInt throws NumberFormatException if month or year is null or not numeric,
        // so no picker opens in that case.
        int month = Integer.parseInt(owner.month);
        int year = Integer.parseInt(owner.year);

        CalendarDialogFragment picker = new CalendarDialogFragment();
        Bundle args = new Bundle();
        args.putInt("MONTH", month);
        args.putInt("YEAR", year);
        picker.setArguments(args);
        // This is set before show, so a confirm in the picker can reach the owner through
        // MonthSelectCallback.
        picker.onDateSelected = new MonthSelectCallback(owner);
        picker.show(owner.getChildFragmentManager(), "");
    }

    public MonthYearPickerOpenListener(CalendarFragment owner) {
        this.owner = owner;
    }
}
