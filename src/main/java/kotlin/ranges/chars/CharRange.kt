/*
 * Inclusive Char range with value equality in which every empty range is equal to every other and
 * hashes to -1.
 */
package kotlin.ranges.chars

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    override fun equals(other: kotlin.Any?): Boolean {
        // CharRange('z', 'a') equals CharRange('b', 'a'), because both are empty.
        return other is CharRange &&
                (first > last && other.first > other.last ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // For 'a'..'c' the hash is 31 * 97 + 99 = 3106.
        return if (first > last) -1 else (31 * first.code + last.code)
    }

    override fun toString(): String = "$first..$last"

    public companion object {
        init {
            // An empty range of values of type Char.
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
