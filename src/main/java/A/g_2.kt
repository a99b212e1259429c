/*
 * Abstract holder with one mutable nullable field, h, starting null.
 */
package A

/** A merged holder whose [h] slot takes a C0.a_2 value. */
abstract class g_2 {
    @JvmField var h: C0.a_2? = null
}
