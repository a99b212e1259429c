/*
 * Runs one of three synchronous jobs chosen by kind, reading its inputs from first, second and
 * third, whose types depend on the kind. Kind 0 copies prepared layer bitmaps into a
 * CustomActivity and closes its progress dialog, kind 1 unregisters a network callback if one was
 * registered, and any other kind stores WorkManager progress for a work id inside a database
 * transaction. Inputs of the wrong type fail with ClassCastException.
 */
package app.sticker.tasks

import androidx.work.Logger
import work.WorkProgressUpdater
import work.NetworkRequestConstraintControllerKt
import room.DBUtil
import android.graphics.Bitmap
import android.net.ConnectivityManager
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgress
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import dialog.ui.ProgressDialog
import app.network.NetworkCallbackHandler
import utils.ViewUtils
import java.util.UUID
import kotlin.jvm.internal.Ref
import views.LayerImageView

class ProgressUpdateRunnable(private val kind: Int, private val first: Any, private val second: Any, private val third: Any) :
    () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = first as CustomActivity
            val bitmapList = second as ArrayList<Bitmap?>
            val dialog = third as ProgressDialog
            // This branch touches views, a dialog and adapters, so it has to run on the main
            // thread. bitmapList must hold at least as many entries as layerViews, and a null
            // entry leaves that layer view as it was.
            with(activity.layerViews) {
                val layerCount = size
                for (j in 0 until layerCount) {
                    bitmapList[j]?.let { bitmap ->
                        (activity.pendingItems[CustomActivity.mapLayerIndex(j)] as LayerImageView).setImageBitmap(bitmap)
                        if (activity.isRandomized) {
                            (activity.pendingItems[CustomActivity.mapLayerIndex(j)] as LayerImageView).refreshLayer()
                        }
                    }
                }
                dialog.dismiss()
            }
            ViewUtils.adjustWindow(activity)
            activity.itemAdapter.notifyDataSetChanged()
            activity.colorAdapter.notifyDataSetChanged()
        }

        1 -> {
            val isCallbackRegistered = first as Ref.BooleanRef
            val connectivityManager = second as ConnectivityManager
            val callback = third as NetworkCallbackHandler
            // The flag guards the call because ConnectivityManager rejects unregistering a
            // callback that is not registered.
            if (isCallbackRegistered.element) {
                Logger.get().debug(NetworkRequestConstraintControllerKt.TAG, "NetworkRequestConstraintController unregister callback")
                connectivityManager.unregisterNetworkCallback(callback)
            }
            Unit
        }

        else -> {
            val updater = first as WorkProgressUpdater
            val tag = second as UUID
            val info = third as Data
            val uuid = tag.toString()
            val logTag = WorkProgressUpdater.TAG
            Logger.get().debug(logTag, "Updating progress for $tag ($info)")
            val workDatabase: WorkDatabase = updater.workDatabase
            workDatabase.beginTransaction()
            // setTransactionSuccessful() is reached only when nothing throws. endTransaction() is in
            // finally, so it runs on every path.
            try {
                val workSpec =
                    workDatabase.workSpecDao().getWorkSpec(uuid) ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                // Progress is only stored while the work is running
                if (workSpec.state == WorkInfo.State.RUNNING) {
                    val progress = WorkProgress(uuid, info)
                    val progressDao = workDatabase.u()
                    // The progress row is written through DBUtil.performBlocking, using a
                    // DatabaseWriteTask that wraps progressDao and the new WorkProgress.
                    DBUtil.performBlocking(progressDao.a, false, true, DatabaseWriteTask(12, progressDao, progress))
                } else {
                    // A work spec that is not running is only logged, not treated as an error, so
                    // setTransactionSuccessful() still runs.
                    Logger.get().warning(
                        logTag,
                        "Ignoring setProgressAsync(...). WorkSpec ($uuid) is not in a RUNNING state."
                    )
                }
                workDatabase.setTransactionSuccessful()
            } catch (e: Throwable) {
                Logger.get().error(logTag, "Error updating Worker progress", e)
                throw e
            } finally {
                workDatabase.endTransaction()
            }
            // Returns null on success; every failure leaves through the rethrow instead.
            null
        }
    }
}
