/*
 * Yields first through last inclusive, then throws NoSuchElementException; for example, 2 to 4
 * yields 2, 3, 4. When first is greater than last, hasNext starts false.
 */
package ranges

/** The stdlib's IntProgressionIterator with its fields as the shrunk code reads them. */
class IntRangeIterator(first: Int, private val last: Int) {
    @JvmField var hasNext: Boolean = first <= last
    private var next: Int = if (hasNext) first else last

    fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next++
        }
        return value
    }
}
