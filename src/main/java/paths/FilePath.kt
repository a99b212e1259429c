/*
 * Only wraps the text; toString returns it unchanged, with no parsing or checks.
 */
package paths

/** A file-system path held as text (okio's Path). */
class FilePath(@JvmField val text: String) {
    override fun toString(): String = text
}
