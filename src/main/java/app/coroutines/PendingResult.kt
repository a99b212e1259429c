/*
 * A single suspending call that hands back a value computed elsewhere.
 */
package app.coroutines

/** A result that is computed asynchronously; await() suspends until it is there. */
interface PendingResult {
    suspend fun await(): Any?
}
