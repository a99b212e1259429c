/*
 * The static refresh forwards to the instance and passes back its result or suspension marker
 * unchanged.
 */
package support

import kotlin.coroutines.Continuation

/** Room's invalidation tracker: refresh(refresher, continuation) refreshes the invalidated tables. */
abstract class InvalidationRefresher {
    abstract fun refresh(continuation: Continuation<*>): Any?

    companion object {
        @JvmStatic
        fun refresh(refresher: InvalidationRefresher, continuation: Continuation<*>): Any? = refresher.refresh(continuation)
    }
}
