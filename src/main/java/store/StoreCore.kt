/*
 * The static handleUpdate forwards to the core's own method and passes back its result or
 * suspension marker unchanged.
 */
package store

import kotlin.coroutines.Continuation

/** DataStoreImpl: handleUpdate(core, message, continuation) applies one update message. */
abstract class StoreCore {
    abstract fun handleUpdate(message: UpdateMessage, continuation: Continuation<*>): Any?

    companion object {
        @JvmStatic
        fun handleUpdate(core: StoreCore, message: UpdateMessage, continuation: Continuation<*>): Any? =
            core.handleUpdate(message, continuation)
    }
}
