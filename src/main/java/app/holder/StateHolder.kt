/*
 * Holds one state reference in an AtomicReference so threads can swap it atomically.
 */
package app.holder

import java.util.concurrent.atomic.AtomicReference

/** Keeps the [current] state. */
open class StateHolder {
    @JvmField val current = AtomicReference<HeldState?>()
}
