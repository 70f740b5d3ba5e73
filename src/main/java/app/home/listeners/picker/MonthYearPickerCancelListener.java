/*
 * Closes the month-year picker dialog when tapped, and unlike confirming, it never calls
 * onDateSelected.
 */
package app.home.listeners.picker;

import android.view.View;

final public class MonthYearPickerCancelListener implements View.OnClickListener {
    public final CalendarDialogFragment picker;

    @Override
    final public void onClick(View view) {
        picker.dismiss();
    }

    public MonthYearPickerCancelListener(CalendarDialogFragment picker) {
        this.picker = picker;
    }
}
