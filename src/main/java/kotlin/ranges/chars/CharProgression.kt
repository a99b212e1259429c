/*
 * Only stores the two bounds; it provides no iteration or step of its own.
 */
package kotlin.ranges.chars

/** A progression of Chars from [first] to [last] (the stdlib's CharProgression, step 1). */
open class CharProgression(start: Char, endInclusive: Char) {
    val first: Char = start
    val last: Char = endInclusive
}
