/*
 * Drains the buffer, so it is empty afterwards; with normalize set, "a/./b/../c" becomes "a/c"
 * through java.nio path normalisation.
 */
package pathparsing

import paths.FilePath
import paths.TextBuffer

/** okio's Buffer.toPath: reads the buffer as a path, with "." and ".." resolved when [normalize]. */
object PathParser {
    @JvmStatic
    fun fromBuffer(buffer: TextBuffer, normalize: Boolean): FilePath {
        val text = buffer.readText()
        return FilePath(if (normalize) java.io.File(text).toPath().normalize().toString() else text)
    }
}
