package q7

/** The stdlib's String helpers under their shrunk names (StringsJVMKt). */
object o_2 {
    /** String.regionMatches(thisOffset, other, otherOffset, length, ignoreCase). */
    @JvmStatic
    fun A(text: String, offset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        text.regionMatches(offset, other, otherOffset, length, ignoreCase)

    /** String.endsWith(suffix, ignoreCase). */
    @JvmStatic
    fun x(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
