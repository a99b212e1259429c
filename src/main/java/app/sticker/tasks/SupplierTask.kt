/*
 * Wraps a captured object and a code into a no-argument supplier that either builds something or
 * runs captured work. It can build an adapter, a loading dialog, a SQLite open helper, or an
 * in-memory or file database connection. Code 2 enqueues work with WorkManager: it rejects a
 * continuation that lists one of its own ids as a prerequisite, then writes the continuation
 * inside one database transaction. It schedules afterwards only when the write reports that
 * scheduling is needed. Results of callables and database opens pass straight through, and
 * failures propagate to the caller.
 */
package app.sticker.tasks

import android.database.sqlite.SQLiteOpenHelper

import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase

import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity

import adapters.CreateAdapter
import callbacks.ClickCallback
import dialogs.LoadingDialog

import java.io.File
import java.util.HashSet
import java.util.concurrent.Callable

// Produces a value from the captured object, chosen by [opcode].
class SupplierTask : () -> Any? {
    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    @JvmField
    val opcode: Int
    @JvmField
    val captured: Any?

    constructor(captured: Any?, opcode: Int) {
        this.opcode = opcode
        this.captured = captured
    }

    /**
     * Branches that do not return yield Unit. Any opcode above 8 is treated as a room.DatabaseFile factory.
     */
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                return CreateAdapter(captured as CreateActivity)
            }
            1 -> {
                val helper = captured as sqlite.FrameworkSQLiteOpenHelper
                val context = helper.a
                val str = helper.b
                val ref: SQLiteOpenHelper
                // The name is placed under noBackupFilesDir only when helper.b is non-null and
                // helper.d is true. Otherwise helper.b is passed unchanged, and it may be null.
                if (str != null && helper.d) {
                    val file = context.noBackupFilesDir
                    val file2 = File(file, str)
                    ref = sqlite.OpenHelper(helper.a, file2.absolutePath, D5.c_2(3), helper.c, helper.e)
                } else {
                    ref = sqlite.OpenHelper(helper.a, helper.b, D5.c_2(3), helper.c, helper.e)
                }
                // Write-ahead logging is set from helper.g before the helper is returned, so
                // callers get it already configured.
                ref.setWriteAheadLoggingEnabled(helper.g)
                return ref
            }
            2 -> {
                val continuation = captured as work.WorkContinuationImpl
                val tag = work.EnqueueRunnable.TAG
                val workManager = continuation.workManager
                val hashSet = HashSet<String>()
                hashSet.addAll(continuation.ids)
                var hasCycles = false
                // Each own id is looked up in the ids returned by prerequisitesFor, and the first
                // hit stops the scan.
                val prerequisites = work.WorkContinuationImpl.prerequisitesFor(continuation)
                // A cycle exists when one of the own ids is also a prerequisite.
                val iterator = hashSet.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        hashSet.removeAll(continuation.ids)
                        break
                    }
                    if (prerequisites.contains(iterator.next())) {
                        hasCycles = true
                        break
                    }
                }
                // The cycle check runs before any database work, so a cyclic continuation throws
                // without opening a transaction.
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val database: WorkDatabase = workManager.workDatabase
                val configuration = workManager.configuration
                // endTransaction() runs in finally, so it is called even when a step in try throws.
                // setTransactionSuccessful() is reached only when both earlier steps succeed.
                database.beginTransaction()
                var needsScheduling = false
                try {
                    // If the limit check or the insert throws, setTransactionSuccessful is skipped
                    // and the transaction is rolled back when it ends, which leaves the database
                    // unchanged.
                    work.EnqueueUtils.checkContentUriTriggerWorkerLimits(database, configuration, continuation)
                    needsScheduling = work.EnqueueRunnable.addToDatabase(continuation)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // This runs after endTransaction(), only when work.EnqueueRunnable.TAG returned true.
                if (needsScheduling) {
                    // Scheduling happens only after the transaction has closed and only when
                    // addToDatabase returned true. It reads workDatabase from the manager again.
                    Schedulers.schedule(configuration, workManager.workDatabase, workManager.schedulers)
                }
            }
            // The captured function's result is dropped and Unit is returned.
            3 -> {
                (captured as () -> Any?).invoke()
            }
            4 -> {
                return LoadingDialog(captured as BaseActivity<*>)
            }
            5 -> {
                val callable = captured as Callable<*>
                // Exceptions thrown by call propagate unchanged.
                return callable.call()
            }
            6 -> {
                // run returns Unit, so this branch yields Unit like the branches that do not
                // return.
                return (captured as Runnable).run()
            }
            7 -> {
                (captured as ClickCallback).invoke()
            }
            8 -> {
                // ":memory:" is SQLite's name for a private in-memory database, so each call opens
                // a new, empty one.
                return (captured as room.SQLiteDriver).open(":memory:")
            }
            else -> {
                val factory = captured as room.DatabaseFile
                // Calls open on factory.a with factory.b. Negative codes reach this branch as
                // well.
                return factory.a.open(factory.b)
            }
        }
        return Unit
    }
}
