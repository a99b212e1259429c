/*
 * placeUtah places one codeword as eight modules, from its most significant bit at (row-2, col-2)
 * to its least at (row, col). placeModule wraps negative coordinates to the opposite edge.
 */
package placement

/**
 * Places Data Matrix codewords in the symbol's data region (zxing's DefaultPlacement): [bits] holds
 * one byte per module, -1 while unset, then 0 or 1; [columns] is the row width.
 */
class ModulePlacement(private val codewords: CharSequence, @JvmField val columns: Int, private val rows: Int) {
    @JvmField
    val bits: ByteArray = ByteArray(columns * rows) { -1 }

    /** Sets module ([row], [col]) to bit [bit] (1 = most significant) of codeword [pos], wrapping at the edges. */
    fun placeModule(row: Int, col: Int, pos: Int, bit: Int) {
        var r = row
        var c = col
        // A row above the top wraps to the bottom and shifts the column by 4 - (rows + 4) % 8;
        // with 10 rows the shift is -2, so (-1, 3) becomes (9, 1).
        if (r < 0) {
            r += rows
            c += 4 - (rows + 4) % 8
        }
        if (c < 0) {
            c += columns
            r += 4 - (columns + 4) % 8
        }
        // Bit 1 tests mask 128 and bit 8 tests mask 1; for example, codeword 65 gives 0 for bit 1,
        // 1 for bit 2 and 1 for bit 8.
        val v = codewords[pos].code and (1 shl (8 - bit))
        bits[r * columns + c] = if (v != 0) 1 else 0
    }

    /** Places the eight bits of codeword [pos] in the standard "utah" shape ending at ([row], [col]). */
    fun placeUtah(row: Int, col: Int, pos: Int) {
        placeModule(row - 2, col - 2, pos, 1)
        placeModule(row - 2, col - 1, pos, 2)
        placeModule(row - 1, col - 2, pos, 3)
        placeModule(row - 1, col - 1, pos, 4)
        placeModule(row - 1, col, pos, 5)
        placeModule(row, col - 2, pos, 6)
        placeModule(row, col - 1, pos, 7)
        placeModule(row, col, pos, 8)
    }
}
