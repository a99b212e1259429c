package collections

/** The stdlib's sortedWith under the name the ANR sender uses. */
object CollectionUtils {
    @JvmStatic
    fun <T> sorted(comparator: Comparator<in T>, list: Iterable<T>): List<T> = list.sortedWith(comparator)
}
