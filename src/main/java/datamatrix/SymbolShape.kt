/*
 * lookup filter: FORCE_NONE accepts both shapes, the others one each.
 */
package datamatrix

/** Data Matrix symbol shape constraint (zxing's SymbolShapeHint). */
enum class SymbolShape {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE,
}
