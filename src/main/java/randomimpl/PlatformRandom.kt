/*
 * nextBits keeps the top bitCount bits of a single nextInt, so 8 keeps bits 31 to 24; the mask
 * makes a bitCount of 0 return 0.
 */
package randomimpl

/**
 * The stdlib's AbstractPlatformRandom: a kotlin.random.Random whose bits come from the
 * java.util.Random that [defaultRandom] returns.
 */
abstract class PlatformRandom : kotlin.random.Random() {
    abstract fun defaultRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        (defaultRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
