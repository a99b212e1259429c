/*
 * A case-sensitive prefix test that takes the prefix first and the text second.
 */
package app.text

/** matches(prefix, text): text starts with prefix. */
object TextMatch {
    @JvmStatic
    fun matches(prefix: String, text: String): Boolean = text.startsWith(prefix)
}
