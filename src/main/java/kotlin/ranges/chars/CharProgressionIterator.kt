/*
 * Iterates chars from first toward last by step, working on char codes as Ints. hasNext is
 * computed once, and the iterator stops after yielding the value equal to end.
 */
package kotlin.ranges.chars

import java.util.NoSuchElementException
import markers.MappedMarker

class CharProgressionIterator(
    first: Char,
    last: Char,
    @JvmField val step: Int
) : Iterator<Char>, MappedMarker {
    @JvmField val end: Int = last.code
    /**
     * An empty progression ('b' to 'a' with a positive step) starts with hasNext false.
     */
    @JvmField var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * When empty, next equals end, so the first next() call enters the end branch and throws.
     */
    @JvmField var next: Int = if (hasNext) first.code else end

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        // With 'a', 'e' and step 2, the codes run 97, 99, 101. At 101 hasNext turns false and 'e'
        // is returned.
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
