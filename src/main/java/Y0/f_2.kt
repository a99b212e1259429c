package Y0

import androidx.work.Configuration
import androidx.work.impl.WorkDatabase

/** WorkManager's EnqueueUtils: [b] checks the content-URI trigger limit before an enqueue. */
object f_2 {
    @JvmStatic
    fun b(database: WorkDatabase, configuration: Configuration, continuation: Q0.o_2): Unit =
        throw UnsupportedOperationException("EnqueueUtils.checkContentUriTriggerWorkerLimits is internal to WorkManager")
}
