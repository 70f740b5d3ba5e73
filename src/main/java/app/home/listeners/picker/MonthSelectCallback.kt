/*
 * Passes a month and year chosen elsewhere to the CalendarFragment, updating its header and
 * loading that month's page with the month zero-padded.
 */
package app.home.listeners.picker

/**
 * Callback when the month has been selected.
 */
 class MonthSelectCallback(private val calendar: CalendarFragment) : (Int, Int) -> Unit {
    override fun invoke(month: Int, year: Int) {
        calendar.showMonth(month, year)
        // Months below 10 get a leading zero, e.g. 3 and 2024 give "03-2024".
        if(month < 10) {
            calendar.loadMonth("0$month-$year")
            calendar.setMonthYear("0$month-$year")
        } else {
            calendar.loadMonth("$month-$year")
            calendar.setMonthYear("$month-$year")
        }
    }
}
