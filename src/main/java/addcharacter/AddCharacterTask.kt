/*
 * Decides what happens after a character is added, and wraps a worker run with constraint
 * tracking. showCharacter waits on two deferred flags, then either opens the custom editor through
 * openCustom or shows the dialog. migrate passes a data item through each applicable DataMigration
 * in list order and queues their cleanups for the caller. runWork awaits a delegate worker's
 * future while a child coroutine cancels that future once the constraints stop holding.
 */
package addcharacter

import android.content.Intent
import androidx.datastore.core.DataMigration
import androidx.work.ListenableWorker
import androidx.work.Logger
import app.network.AppSettings
import coroutines.ListenableFutureKt
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import dialog.ui.AddCharacterDialog
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class AddCharacterTask {

    /**
     * Acts only when both deferreds, awaited in order, resolve to true. With editCat false the
     * editor opens directly; otherwise it opens only when backHomeLiveData holds true, and in
     * every other case the dialog is shown.
     */
    suspend fun showCharacter(
        adNetwork: Deferred<Boolean>,
        goToEdit: Deferred<Boolean>,
        editCat: Boolean,
        activity: AddCharacterActivity,
        data: DataModel,
        dialog: AddCharacterDialog,
    ) {
        try {
            if (adNetwork.await()) {
                if (goToEdit.await()) {
                    if (!editCat) {
                        openCustom(activity, data)
                    } else {
                            if (AppSettings.backHomeLiveData.value == true) {
                                openCustom(activity, data)
                            } else
                                dialog.show()
                        dialog.binding.actionButton.setOnClickListener { dialog.dismiss() }
                        }
                    }
                }
        } catch (e: Exception) {
            // Any exception, including one thrown while awaiting a failed deferred, is printed
            // here and not rethrown.
            e.printStackTrace()
        }
    }


    private fun openCustom(
        activity: AddCharacterActivity,
        data: DataModel,
    ) {
        activity.prepareCustomScreen()
        val intent = Intent(activity, CustomActivity::class.java)
        intent.putExtra("intent_key", data.avatarId)
        intent.putExtra(
            AppSettings.EDIT_CAT_KEY,
            AppSettings.EDIT_CAT_KEY
        )
        activity.startActivityForResult(intent, AppSettings.PERMISSION_REQUEST_CODE)
    }

    suspend fun <T> migrate(
        migrations: List<DataMigration<T>>,
        cleanUps: ArrayList<suspend () -> Unit>,
        dbItem: T,
    ): T {
        var acc = dbItem
        for (m in migrations) {
            // Each migration sees the output of the earlier ones. With three migrations where only
            // the second applies, the result is that migration's output and cleanUps gains one
            // entry; an empty list returns dbItem unchanged.
            if (m.shouldMigrate(acc)) {
                cleanUps.add { m.cleanUp() }
                acc = m.migrate(acc)
            }
        }
        return acc
    }

    suspend fun runWork(
        delegate: ListenableWorker,
        constraintsTracker: work.WorkConstraintsTracker,
        workSpec: work.WorkSpec,
        coroutineScope: CoroutineScope,
    ): ListenableWorker.Result {
        // -256 means no stop reason has been recorded
        val stopReason = AtomicInteger(-256)
        val delegatedWorkResult = delegate.startWork()
        // Launched after startWork so the watcher has a future to cancel. If the constraints stop
        // being met first, it records the reason and then cancels the delegate's work.
        val coroutineJob = coroutineScope.launch {
            stopReason.set(constraintsTracker.awaitConstraintsNotMet(workSpec))
            delegatedWorkResult.cancel(true)
        }
        return try {
            ListenableFutureKt.await(delegatedWorkResult)
        } catch (e: CancellationException) {
            Logger.get().error(work.ConstraintTrackingWorkerKt.TAG, "Delegated worker ${delegate.javaClass} was cancelled", e)
            val stopReasonAvailable = (stopReason.get()
                    != -256)
            // Only a cancellation that comes with a recorded reason becomes a
            // ConstraintUnsatisfiedException carrying that reason; any other cancellation is
            // rethrown as it is.
            if (delegatedWorkResult.isCancelled && stopReasonAvailable) {
                throw work.ConstraintUnsatisfiedException(stopReason.get())
            }
            throw e
        } catch (throwable: Throwable) {
            Logger.get().error(
                work.ConstraintTrackingWorkerKt.TAG,
                "Delegated worker ${delegate.javaClass} threw exception in startWork.",
                throwable
            )
            throw throwable
        } finally {
            // stop the coroutine that watches the delegate
            coroutineJob.cancel()
        }
    }
}
