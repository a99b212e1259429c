/*
 * Routes one callback to one of seventeen numbered cases or a fallback, chosen by caseId, so one
 * class can stand in for many click, coroutine, cancellation and database-write callbacks. Each
 * branch casts target, extra and the call-time argument to the types that case expects, so a wrong
 * pairing fails with ClassCastException only when invoked, not when built. The UI cases toggle
 * music, dismiss dialogs, show an ad or react to a rating, while cases 9 to 16 write through a
 * SqlConnection passed in as the argument. Only case 13 returns a value of its own; every other
 * branch ends at the final return of Unit.
 */
package app.sticker.tasks

import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.work.impl.model.WorkTypeConverters
import app.ads.AdManager
import app.binding.AddCharacterBinding
import app.binding.AlbumBinding
import app.binding.CreateBinding
import app.binding.CustomBinding
import app.db.ConnectionUtils
import app.dispatch.HandlerDispatcher
import app.input.KeyboardUtils
import app.network.AppSettings
import app.runnable.DelayedTask
import app.sqlite.SqlConnection
import app.sticker.adapter.StickerAdapter
import app.ui.ViewUtils
import app.work.WorkData
import app.work.WorkState
import app.work.model.Dependency
import app.work.model.DependencyDao
import app.work.model.Preference
import app.work.model.PreferenceDao
import app.work.model.SystemIdInfo
import app.work.model.SystemIdInfoDao
import app.work.model.WorkName
import app.work.model.WorkNameDao
import app.work.model.WorkProgress
import app.work.model.WorkProgressDao
import app.work.model.WorkTag
import app.work.model.WorkTagDao
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import dialog.ui.AlertDialogHolder
import dialog.ui.RateDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * caseId picks the branch, and the types that target and extra must have depend on it; for
 * example, case 6 needs a StickerAdapter and a String, while case 9 needs a DependencyDao and a
 * Dependency.
 */
class CaseClickLambda(
    private val caseId: Int,
    private val target: Any,
    private val extra: Any
) : (Any?) -> Any? {

    /**
     * arg is supplied at call time: a View for the click cases, a SqlConnection for the database
     * cases, the value to forward for case 8 and a Throwable for the fallback.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                val activity = target as AlbumActivity
                val binding = extra as AlbumBinding
                val view = arg as View
                ViewUtils.handleMusicButton(activity, binding.btnMusic)
            }

            1 -> {
                val activity = target as CreateActivity
                val binding = extra as CreateBinding
                val view = arg as View
                ViewUtils.handleMusicButton(activity, binding.btnMusic)
            }

            2 -> {
                val dialog = target as AlertDialogHolder
                val activity = extra as CustomActivity
                val view = arg as View
                // The dialog is dismissed and the shared dataModel cleared before the ad is
                // prepared and shown, and the ad call is handed a CustomActivityAction built with
                // case 2.
                dialog.dismiss()
                AppSettings.dataModel = null
                ViewUtils.prepareForAd(activity)
                AdManager.showAd(activity, CustomActivityAction(activity, 2))
            }

            3 -> {
                val activity = target as CustomActivity
                val binding = extra as CustomBinding
                val view = arg as View
                ViewUtils.handleMusicButton(activity, binding.btnMusic)
            }

            4 -> {
                val activity = target as ViewActivity
                val holder = extra as AlertDialogHolder
                val view = arg as View
                // A fresh Job with no parent makes each launch independent of the activity's
                // lifecycle; the work runs on Dispatchers.IO, with CoroutineErrorHandler added to
                // the context under CoroutineExceptionHandler.Key.
                val handler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, 10)
                CoroutineScope(Job().plus(Dispatchers.IO).plus(handler)).launch(block = NameChangeCoroutine(activity, holder, null, 4))
            }

            5 -> {
                val activity = target as AddCharacterActivity
                val binding = extra as AddCharacterBinding
                val view = arg as View
                // The keyboard is hidden and the input field loses focus before the music button
                // is handled, so the edit text does not keep focus after the tap.
                KeyboardUtils.hideKeyboard(activity)
                (activity.getBinding() as AddCharacterBinding).edtInput.clearFocus()
                ViewUtils.handleMusicButton(activity, binding.btnMusic)
            }

            6 -> {
                val adapter = target as StickerAdapter
                val s = extra as String
                // The captured string, not the click argument, is what reaches the adapter's
                // listener.
                adapter.clickListener.invoke(s)
            }

            7 -> {
                val rateDialog = target as RateDialog
                val activity = extra as HomeActivity
                val view = arg as View

                // Ratings 1 to 3 and 4 or more both call markRatedFiveStar; the low range then
                // shows a toast and posts DelayedTask with rateDialog and 3 one second later,
                // while the high range requests an in-app review. A rating of 0 only shows a
                // reminder toast, and a negative rating matches no branch and does nothing.
                when (rateDialog.rating) {
                    in 1..3 -> {
                        AppSettings.markRatedFiveStar(activity)
                        Toast.makeText(activity, R.string.have_rated, Toast.LENGTH_SHORT).show()
                        // Handler() with no argument uses the current thread's Looper, so this
                        // must run on a thread that has one, such as the main thread.
                        Handler().postDelayed(DelayedTask(rateDialog, 3), 1000)
                    }

                    in 4..Int.MAX_VALUE -> {
                        AppSettings.markRatedFiveStar(activity)
                        AppSettings.requestInAppReview(true, activity)
                    }

                    0 -> {
                        Toast.makeText(activity, R.string.not_yet_rate, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            8 -> {
                val check = target as Job
                @Suppress("UNCHECKED_CAST")
                val flow = extra as ProducerScope<Any?>
                // The job is cancelled before sending; trySend does not suspend, and its result is
                // not checked, so a full or closed channel drops the value without notice.
                check.cancel(null)
                flow.trySend(arg)
            }

            9 -> {
                val holder = target as DependencyDao
                val extra2 = extra as Dependency
                val connection = arg as SqlConnection
                // Cases 9 to 12, 15 and 16 share this shape: the DAO's insert adapter writes the
                // captured entity through the connection given as arg.
                holder.insertAdapter.insert(connection, extra2)
            }

            10 -> {
                val holder = target as PreferenceDao
                val extra2 = extra as Preference
                val connection = arg as SqlConnection
                holder.insertAdapter.insert(connection, extra2)
            }

            11 -> {
                val holder = target as SystemIdInfoDao
                val extra2 = extra as SystemIdInfo
                val connection = arg as SqlConnection
                holder.insertAdapter.insert(connection, extra2)
            }

            12 -> {
                val holder = target as WorkNameDao
                val extra2 = extra as WorkName
                val connection = arg as SqlConnection
                holder.insertAdapter.insert(connection, extra2)
            }

            13 -> {
                val holder = target as WorkState
                val s = extra as String
                val connection = arg as SqlConnection
                // Returns the number of rows changed by the update
                return connection.prepare("UPDATE workspec SET state=? WHERE id=?").use { statement ->
                    statement.bindLong(1, WorkTypeConverters.stateToInt(holder).toLong())
                    statement.bindText(2, s)
                    statement.step()
                    // The change count is read inside use, before the statement closes, and
                    // becomes the lambda's result.
                    ConnectionUtils.getTotalChangedRows(connection)
                }
            }

            14 -> {
                val holder = target as WorkData
                val s = extra as String
                val connection = arg as SqlConnection
                // The output data is serialised with AdManager.toBytes and bound as a blob; unlike
                // case 13, the change count is not read, and the branch falls through to return
                // Unit.
                connection.prepare("UPDATE workspec SET output=? WHERE id=?").use { statement ->
                    statement.bindBlob(
                        1,
                        AdManager.toBytes(holder)
                    )
                    statement.bindText(2, s)
                    statement.step()
                }
            }

            15 -> {
                val holder = target as WorkProgressDao
                val extra2 = extra as WorkProgress
                val connection = arg as SqlConnection
                holder.insertAdapter.insert(connection, extra2)
            }

            16 -> {
                val holder = target as WorkTagDao
                val extra2 = extra as WorkTag
                val connection = arg as SqlConnection
                holder.insertAdapter.insert(connection, extra2)
            }

            else -> {
                val holder = target as HandlerDispatcher
                val extra2 = extra as com.applovin.impl.sdk.utils.b_2
                val cause = arg as Throwable
                // Pending posts of the captured runnable are removed from the dispatcher's
                // handler; this branch runs for every caseId outside 0 to 16.
                holder.handler.removeCallbacks(extra2)
            }
        }
        return Unit
    }
}
