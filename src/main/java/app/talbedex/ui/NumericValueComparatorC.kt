package app.talbedex.ui

import app.model.RaceEntry

internal class NumericValueComparatorC<T> : Comparator<T>{
    /**
     * Ascending by win as a Double; items that are not RaceEntry make the cast throw.
     */
    override fun compare(o1: T, o2: T): Int  =
        compareValues((o1 as RaceEntry).win.toDouble(), (o2 as RaceEntry).win.toDouble())
}
