package app.sticker.tasks

import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import app.work.model.WorkProgressDao

/* WorkManager's database calls under the shrunk names of the copied WorkManager code. */

internal fun WorkDatabase.b() = beginTransaction()

internal fun WorkDatabase.o() = setTransactionSuccessful()

internal fun WorkDatabase.f() = endTransaction()

internal fun WorkDatabase.v(): WorkSpecDao = workSpecDao()

internal fun WorkDatabase.u(): WorkProgressDao = WorkProgressDao(this)

internal fun WorkSpecDao.b(id: String): WorkSpec? = getWorkSpec(id)

internal val WorkSpec.b: WorkInfo.State get() = state

internal fun WorkDatabase.n(body: () -> Any?) = runInTransaction(Runnable { body() })

/** The worker's constraint-tracking run (private in WorkManager 2.9.1), which its startWork schedules. */
internal fun androidx.work.impl.workers.ConstraintTrackingWorker.setupAndRunConstraintTrackingWork() = startWork()
