/*
 * A null text gives false instead of throwing; an empty needle matches any non-null text.
 */
package text

/** Substring test with the needle first: contains(needle, text) is text.contains(needle). */
object StringChecks {
    @JvmStatic
    fun contains(needle: String, text: String?): Boolean = text?.contains(needle) == true
}
