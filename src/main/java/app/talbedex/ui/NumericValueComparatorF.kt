package app.talbedex.ui

import app.model.RaceEntry

internal class NumericValueComparatorF<T> : Comparator<T> {
    /**
     * Orders by win as a Double, smallest first; items must be RaceEntry.
     */
    override fun compare(o1: T, o2: T): Int  =
        compareValues((o1 as RaceEntry).win.toDouble(), (o2 as RaceEntry).win.toDouble())
}
