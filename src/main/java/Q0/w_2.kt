package Q0

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase

/** WorkManager's WorkManagerImpl as its fields are read: [b] configuration, [c] database, [e] schedulers. */
abstract class w_2(
    @JvmField val b: Configuration,
    @JvmField val c: WorkDatabase,
    @JvmField val e: List<Scheduler>,
)
