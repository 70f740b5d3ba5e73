package app.home.listeners.picker;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Cancelling never invokes onDateSelected, so no selection is reported back.
 */
final public class MonthYearPickerCancelListener implements View.OnClickListener {
    public final CalendarDialogFragment picker;

    @Override
    final public void onClick(View it) {
        final DialogFragment picker = this.picker;
        picker.dismiss();
    }

    public MonthYearPickerCancelListener(CalendarDialogFragment picker) {
        this.picker = picker;
    }
}
