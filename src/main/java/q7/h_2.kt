package q7

/** The stdlib's text search helpers under their shrunk names (StringsKt). */
object h_2 {
    /** indexOfAny(chars, startIndex, ignoreCase). */
    @JvmStatic
    fun P(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOfAny(chars, startIndex, ignoreCase)

    /** indexOf(string, startIndex); the mask marks ignoreCase as defaulted. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun O(text: CharSequence, string: String, startIndex: Int, mask: Int): Int = text.indexOf(string, startIndex)

    /** regionMatchesImpl: [length] chars of [text] from [offset] against [other] from [otherOffset]. */
    @JvmStatic
    fun T(text: CharSequence, offset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        text.regionMatches(offset, other, otherOffset, length, ignoreCase)
}
