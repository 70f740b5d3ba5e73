package app.talbedex.ui

import app.model.RaceEntry

internal class NumericValueComparatorE<T> : Comparator<T> {
    /**
     * Ascending order of win as a Double; every compared item must be a RaceEntry.
     */
    override fun compare(o1: T, o2: T): Int  =
        compareValues((o1 as RaceEntry).win.toDouble(), (o2 as RaceEntry).win.toDouble())
}
