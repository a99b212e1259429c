/*
 * shutdown() forwards to the wrapped service: tasks already submitted still run, and new ones are
 * rejected.
 */
package threads

import java.util.concurrent.ExecutorService

/** A wrapping executor: [a] is the service it wraps; shutdown() shuts that down. */
abstract class WrappedExecutor(@JvmField val a: ExecutorService) {
    fun shutdown() = a.shutdown()
}
