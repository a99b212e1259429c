/*
 * Stores a width by height grid of bits packed 32 to a word, row after row, and sets rectangles of
 * them to 1.
 */
package bits

/** A bit matrix (zxing's BitMatrix): rows of 32-bit words in [bits], [width] by [height]. */
class BitGrid(@JvmField val width: Int, @JvmField val height: Int) {
    /**
     * Words per row, rounded up: a width of 33 needs 2.
     */
    private val rowSize = (width + 31) / 32

    @JvmField
    val bits = IntArray(rowSize * height)

    /** Sets every bit in the [regionWidth] x [regionHeight] rectangle at ([left], [top]). */
    fun setRegion(left: Int, top: Int, regionWidth: Int, regionHeight: Int) {
        for (y in top until top + regionHeight) {
            val offset = y * rowSize
            for (x in left until left + regionWidth) {
                // Bit (x, y) lives in word y * rowSize + x / 32 at bit x mod 32, so x = 37 on row
                // 2 with rowSize 2 is word 5, bit 5; no bounds are checked, and setRegion never
                // clears a bit.
                bits[offset + x / 32] = bits[offset + x / 32] or (1 shl (x and 0x1f))
            }
        }
    }
}
