/*
 * Collects text through chained writeText calls; readText returns all of it and resets the
 * builder, so an immediate second read returns nothing new.
 */
package paths

/** A text buffer (okio's Buffer as the path parser uses it). */
class TextBuffer {
    private val text = StringBuilder()

    fun writeText(value: String): TextBuffer {
        text.append(value)
        return this
    }

    /** Removes and returns everything written so far. */
    fun readText(): String {
        val value = text.toString()
        text.setLength(0)
        return value
    }
}
