/*
 * A Runnable that holds a cancel kind, a work manager and a work id; calling run always throws
 * UnsupportedOperationException instead of cancelling anything.
 */
package app.util.work

import java.util.UUID

/** WorkManager's cancel-by-id step (CancelWorkRunnable, kind [kind]) for [id] on [workManager]. */
class TransactionRunnable(private val kind: Int, private val workManager: work.WorkManagerImpl, private val id: UUID) : Runnable {
    override fun run(): Unit =
        throw UnsupportedOperationException("CancelWorkRunnable.cancel is internal to WorkManager")
}
