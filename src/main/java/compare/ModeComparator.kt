/*
 * Orders AnrReports by their own compareTo; any other element, null included, fails the cast.
 */
package compare

import instrument.AnrReport

/** A merged comparator; mode 3 orders ANR reports by their own order. */
class ModeComparator(private val mode: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = (first as AnrReport).compareTo(second as AnrReport)
}
