package app.talbedex.ui

import app.model.RaceEntry

internal class NumericValueComparatorD<T> : Comparator<T> {
    /**
     * Sorts ascending on win as a Double; a non-RaceEntry item throws on the cast.
     */
    override fun compare(o1: T, o2: T): Int  =
        compareValues((o1 as RaceEntry).win.toDouble(), (o2 as RaceEntry).win.toDouble())
}
