/*
 * Maps WorkManager database calls onto this app's progress DAO and Room's transaction runner.
 */
package app.sticker.tasks

import androidx.work.impl.WorkDatabase
import app.work.model.WorkProgressDao

/* WorkManager's database calls under the shrunk names of the copied WorkManager code. */

internal fun WorkDatabase.u(): WorkProgressDao = WorkProgressDao(this)

/**
 * The return value of body is dropped; the transaction commits only if body returns without
 * throwing.
 */
internal fun WorkDatabase.n(body: () -> Any?) = runInTransaction(Runnable { body() })

/** The worker's constraint-tracking run (private in WorkManager 2.9.1), which its startWork schedules. */
internal fun androidx.work.impl.workers.ConstraintTrackingWorker.setupAndRunConstraintTrackingWork() = startWork()
