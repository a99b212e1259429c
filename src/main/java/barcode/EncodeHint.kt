/*
 * Used as the keys of the EnumMap passed to BarcodeWriter.encodeBarcode.
 */
package barcode

/** The encode hints the Data Matrix writer reads (zxing's EncodeHintType). */
enum class EncodeHint {
    DATA_MATRIX_SHAPE,
    MIN_SIZE,
    MAX_SIZE,
}
