package app.home.listeners.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

final public class MonthYearPickerConfirmListener implements View.OnClickListener {
    public final CalendarDialogFragment picker;

    @Override
    final public void onClick(View it) {
        final CalendarDialogFragment picker = this.picker;
        View monthSnapView = picker.monthSnapHelper.d(picker.getMonthRecycler().getLayoutManager());
        // Stays -1 only when a year view is snapped but has no holder.
        int yearIndex = -1;
        int monthIndex;
        // With nothing snapped, month defaults to index 0; a snapped view without a holder gives
        // -1.
        if (monthSnapView == null) {
            monthIndex = 0;
        } else {
            picker.getMonthRecycler();
            // Adapter position of the snapped item, -1 when it has no holder
            RecyclerView.ViewHolder holder = RecyclerView.K(monthSnapView);
            monthIndex = holder != null ? holder.e() : -1;
        }
        View yearSnapView = picker.yearSnapHelper.d(picker.getYearRecycler().getLayoutManager());
        if (yearSnapView == null) {
            yearIndex = 0;
        } else {
            picker.getYearRecycler();
            RecyclerView.ViewHolder holder = RecyclerView.K(yearSnapView);
            if (holder != null) {
                yearIndex = holder.e();
            }
        }
        Function2 listener = picker.onDateSelected;
        // The listener is optional; with none set, no selection is reported.
        if (listener != null) {
            // Month is passed as a raw position, but year as the adapter item at its position,
            // e.g. position 2 gives items.get(2).
            listener.c(monthIndex, picker.yearAdapter.items.get(yearIndex));
        }
        picker.G0(false, false);
    }

    public MonthYearPickerConfirmListener(CalendarDialogFragment picker) {
        this.picker = picker;
    }
}
