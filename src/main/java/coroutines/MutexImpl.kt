/*
 * Subclasses implement e to release the lock held by owner.
 */
package coroutines

/** kotlinx's MutexImpl (internal): e(owner) unlocks it. */
abstract class MutexImpl {
    abstract fun e(owner: Any?)
}
