/*
 * Three untyped slots start null; readers cast them according to kind.
 */
package common

/** A merged holder of up to three values; [kind] is the merged case (18: granted, declined, expired permissions). */
class ValueHolder(@JvmField val kind: Int) {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
}
