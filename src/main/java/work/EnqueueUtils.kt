/*
 * Offers one static check over a database, a configuration and a continuation. Every call throws
 * UnsupportedOperationException before reading any of them, so the check never returns normally.
 */
package work

import androidx.work.Configuration
import androidx.work.impl.WorkDatabase

/** WorkManager's EnqueueUtils: [checkContentUriTriggerWorkerLimits] checks the content-URI trigger limit before an enqueue. */
object EnqueueUtils {
    @JvmStatic
    fun checkContentUriTriggerWorkerLimits(database: WorkDatabase, configuration: Configuration, continuation: WorkContinuationImpl): Unit =
        throw UnsupportedOperationException("EnqueueUtils.checkContentUriTriggerWorkerLimits is internal to WorkManager")
}
