/*
 * Stores each row as its own byte array, so get and set take x as the column and y as the row; set
 * writes only 1 or 0.
 */
package matrix

/**
 * A grid of byte modules (zxing's ByteMatrix), [width] by [height]. [mask] is the shrunk
 * default-argument mask of its constructor and is not read.
 */
class ByteGrid(@JvmField val width: Int, @JvmField val height: Int, mask: Int) {
    private val rows = Array(height) { ByteArray(width) }

    fun get(x: Int, y: Int): Int = rows[y][x].toInt()

    fun set(x: Int, y: Int, value: Boolean) {
        rows[y][x] = if (value) 1 else 0
    }
}
