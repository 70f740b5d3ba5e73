package app.home.listeners.picker;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class MonthYearPickerConfirmListener implements View.OnClickListener {
    public final CalendarDialogFragment picker;

    @Override
    final public void onClick(View view) {
        View monthSnapView = picker.monthSnapHelper.findSnapView(picker.mRvMonth.getLayoutManager());
        int yearIndex;
        int monthIndex;
        // With nothing snapped, month defaults to index 0; a snapped view without a holder gives
        // -1.
        if (monthSnapView == null) {
            monthIndex = 0;
        } else {
            // Adapter position of the snapped item, -1 when it has no holder
            monthIndex = picker.mRvMonth.getChildAdapterPosition(monthSnapView);
        }
        View yearSnapView = picker.yearSnapHelper.findSnapView(picker.mRvYear.getLayoutManager());
        if (yearSnapView == null) {
            yearIndex = 0;
        } else {
            yearIndex = picker.mRvYear.getChildAdapterPosition(yearSnapView);
        }
        Function2<? super Integer, ? super Integer, Unit> listener = picker.onDateSelected;
        // The listener is optional; with none set, no selection is reported.
        if (listener != null) {
            // Month is passed as a raw position, but year as the adapter item at its position,
            // e.g. position 2 gives data.get(2).
            listener.invoke(monthIndex, picker.yearAdapter.getData().get(yearIndex));
        }
        picker.dismiss();
    }

    public MonthYearPickerConfirmListener(CalendarDialogFragment picker) {
        this.picker = picker;
    }
}
