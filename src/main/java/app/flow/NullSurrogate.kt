/*
 * A unique marker object, recognised by identity.
 */
package app.flow

/** kotlinx's NULL symbol: stands for a null element in a channel. */
object NullSurrogate {
    @JvmField val NULL: Any = Any()
}
