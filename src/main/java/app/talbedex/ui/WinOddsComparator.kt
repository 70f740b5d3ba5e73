/*
 * Orders race entries by their win field, parsed as a number, in ascending order.
 */
package app.talbedex.ui

import app.model.RaceEntry

internal class WinOddsComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int  =
        compareValues((o1 as RaceEntry).win.toDouble(), (o2 as RaceEntry).win.toDouble())
}
