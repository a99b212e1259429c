/*
 * Capitalises only the first character: for example, eyes becomes Eyes and mOUTH becomes MOUTH.
 */
package app.text

/** The category names of the editor's lists as shown: the first letter in capitals. */
object TextUtils {
    @JvmStatic
    fun formatCategory(category: String): String = category.replaceFirstChar { it.uppercase() }
}
