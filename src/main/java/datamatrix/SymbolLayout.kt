/*
 * Holds the fixed table of symbol sizes in ascending capacity, picks the first that fits, and
 * derives the region grid and Reed-Solomon block split from each entry's counts.
 */
package datamatrix

/**
 * One Data Matrix ECC 200 symbol size (zxing's SymbolInfo): data and error codeword counts, the
 * size of one data region and the number of regions.
 */
open class SymbolLayout(
    @JvmField val rectangular: Boolean,
    @JvmField val dataCapacity: Int,
    @JvmField val errorCodewords: Int,
    @JvmField val matrixWidth: Int,
    @JvmField val matrixHeight: Int,
    @JvmField val dataRegions: Int,
    private val rsBlockData: Int = dataCapacity,
    @JvmField val errorLengthPerBlock: Int = errorCodewords,
) {
    /**
     * Regions are laid out across by horizontalRegions and down by verticalRegions; two regions
     * sit side by side, so a 16 by 10 region becomes a 32 by 10 data area.
     */
    fun horizontalRegions(): Int = when (dataRegions) {
        1 -> 1
        2, 4 -> 2
        16 -> 4
        36 -> 6
        else -> throw IllegalStateException("Cannot handle this number of data regions")
    }

    fun verticalRegions(): Int = when (dataRegions) {
        1, 2 -> 1
        4 -> 2
        16 -> 4
        36 -> 6
        else -> throw IllegalStateException("Cannot handle this number of data regions")
    }

    /**
     * By default rsBlockData equals dataCapacity, giving one block; the 204 entry splits into 204
     * / 102 = 2 blocks of 42 error codewords each, 84 in all.
     */
    open fun interleavedBlockCount(): Int = dataCapacity / rsBlockData

    /** Data codewords of block [index] (1-based). */
    open fun dataLengthForBlock(index: Int): Int = rsBlockData

    /** The 144x144 symbol: ten interleaved blocks, the first eight one codeword longer. */
    private class Symbol144 : SymbolLayout(false, 1558, 620, 22, 22, 36, -1, 62) {
        /**
         * Its overrides replace the division: 8 blocks of 156 plus 2 of 155 give the 1558 data
         * codewords, and 10 blocks of 62 give 620.
         */
        override fun interleavedBlockCount(): Int = 10

        override fun dataLengthForBlock(index: Int): Int = if (index <= 8) 156 else 155
    }

    companion object {
        private val SYMBOLS = arrayOf(
            SymbolLayout(false, 3, 5, 8, 8, 1),
            SymbolLayout(false, 5, 7, 10, 10, 1),
            SymbolLayout(true, 5, 7, 16, 6, 1),
            SymbolLayout(false, 8, 10, 12, 12, 1),
            SymbolLayout(true, 10, 11, 14, 6, 2),
            SymbolLayout(false, 12, 12, 14, 14, 1),
            SymbolLayout(true, 16, 14, 24, 10, 1),
            SymbolLayout(false, 18, 14, 16, 16, 1),
            SymbolLayout(false, 22, 18, 18, 18, 1),
            SymbolLayout(true, 22, 18, 16, 10, 2),
            SymbolLayout(false, 30, 20, 20, 20, 1),
            SymbolLayout(true, 32, 24, 16, 14, 2),
            SymbolLayout(false, 36, 24, 22, 22, 1),
            SymbolLayout(false, 44, 28, 24, 24, 1),
            SymbolLayout(true, 49, 28, 22, 14, 2),
            SymbolLayout(false, 62, 36, 14, 14, 4),
            SymbolLayout(false, 86, 42, 16, 16, 4),
            SymbolLayout(false, 114, 48, 18, 18, 4),
            SymbolLayout(false, 144, 56, 20, 20, 4),
            SymbolLayout(false, 174, 68, 22, 22, 4),
            SymbolLayout(false, 204, 84, 24, 24, 4, 102, 42),
            SymbolLayout(false, 280, 112, 14, 14, 16, 140, 56),
            SymbolLayout(false, 368, 144, 16, 16, 16, 92, 36),
            SymbolLayout(false, 456, 192, 18, 18, 16, 114, 48),
            SymbolLayout(false, 576, 224, 20, 20, 16, 144, 56),
            SymbolLayout(false, 696, 272, 22, 22, 16, 174, 68),
            SymbolLayout(false, 816, 336, 24, 24, 16, 136, 56),
            SymbolLayout(false, 1050, 408, 18, 18, 36, 175, 68),
            SymbolLayout(false, 1304, 496, 20, 20, 36, 163, 62),
            Symbol144(),
        )

        /** The smallest symbol of [shape] that holds [dataCodewords] codewords. */
        @JvmStatic
        fun lookup(dataCodewords: Int, shape: SymbolShape): SymbolLayout {
            // The table is in non-decreasing capacity, so the first fit is the smallest; at equal
            // capacity the square 10x10 entry precedes the 16x6 rectangle.
            for (symbol in SYMBOLS) {
                // Example: 20 codewords with FORCE_RECTANGLE skips the squares and the rectangles
                // of 5, 10 and 16, returning the 22-codeword 16 by 10 entry.
                if (shape == SymbolShape.FORCE_SQUARE && symbol.rectangular) continue
                if (shape == SymbolShape.FORCE_RECTANGLE && !symbol.rectangular) continue
                if (dataCodewords <= symbol.dataCapacity) return symbol
            }
            // Reached above 1558 codewords, or above 49 when rectangles are forced.
            throw IllegalArgumentException(
                "Can't find a symbol arrangement that matches the message. Data codewords: $dataCodewords"
            )
        }
    }
}
