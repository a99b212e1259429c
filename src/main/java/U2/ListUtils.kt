package U2

/** List building under the name the editor's set-up uses (kotlin's arrayListOf). */
object ListUtils {
    @JvmStatic
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> = kotlin.collections.arrayListOf(*elements)
}
