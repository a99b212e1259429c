/*
 * Holds a prefixed log tag and a static enqueue entry; every call to that entry throws
 * UnsupportedOperationException and never returns a Boolean.
 */
package work

import androidx.work.Logger

/** WorkManager's EnqueueRunnable: [TAG] its log tag; addToDatabase(continuation) enqueues and tells whether to schedule. */
object EnqueueRunnable {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("EnqueueRunnable")

    @JvmStatic
    fun addToDatabase(continuation: WorkContinuationImpl): Boolean =
        throw UnsupportedOperationException("EnqueueRunnable.addToDatabase is internal to WorkManager")
}
