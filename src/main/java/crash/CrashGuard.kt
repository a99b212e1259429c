/*
 * handle adds the owner to a synchronized set that nothing empties; isCrashing then answers true
 * for it, matched by equals.
 */
package crash

import java.util.Collections

/** The Facebook SDK's CrashShieldHandler: a class that threw once is flagged and skipped afterwards. */
object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = owner in crashing

    @JvmStatic
    fun handle(owner: Any, error: Throwable) {
        crashing.add(owner)
    }
}
