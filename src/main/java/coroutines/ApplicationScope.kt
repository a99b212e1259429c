/*
 * One shared scope for background work.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The process-wide scope for work that outlives a screen (the reachability check). */
class ApplicationScope private constructor() {
    companion object {
        /**
         * SupervisorJob stops one failed coroutine from cancelling the rest, and Dispatchers.IO
         * keeps the work off the main thread.
         */
        @JvmField
        val INSTANCE: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
