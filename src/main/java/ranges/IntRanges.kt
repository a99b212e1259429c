/*
 * until subtracts one to get the last value, so until(0, 3) iterates 0, 1, 2 and until(5, 5)
 * iterates nothing.
 */
package ranges

/** until(from, until) is the int range from until (exclusive). */
object IntRanges {
    class Range(private val first: Int, private val last: Int) {
        fun iterator() = IntRangeIterator(first, last)
    }

    @JvmStatic
    fun until(from: Int, until: Int): Range = Range(from, until - 1)
}
