package work

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase

/** WorkManager's WorkManagerImpl as its fields are read: [configuration], [workDatabase] and [schedulers]. */
abstract class WorkManagerImpl(
    @JvmField val configuration: Configuration,
    @JvmField val workDatabase: WorkDatabase,
    @JvmField val schedulers: List<Scheduler>,
)
