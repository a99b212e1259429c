/*
 * Implementations turn contents into a BitGrid for the given format, using whichever entries of
 * hints they read.
 */
package barcode

import bits.BitGrid
import java.util.EnumMap

/** Encodes [contents] as a barcode of [format] (a BarcodeFormat ordinal + 1). */
interface BarcodeWriter {
    fun encodeBarcode(contents: String, format: Int, hints: EnumMap<EncodeHint, Any?>): BitGrid
}
