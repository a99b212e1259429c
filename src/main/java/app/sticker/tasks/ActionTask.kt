/*
 * Wraps one of several UI, networking or WorkManager actions as a no-argument function that always
 * returns Unit, choosing the action from kind and casting owner and payload to the types that kind
 * expects. Kinds 0 to 4 act on the album, create and add-character screens: they open the viewer,
 * prepare and launch the custom editor through the ad manager, show a speech bubble dialog, or
 * start a background coroutine with a dialog. Kinds 5 and 6 remove a listener from a shared
 * collection under its lock and stop the shared work when the last one leaves. Every other kind
 * runs a work transaction and then schedules work. Pairing a kind with owner or payload types
 * other than the ones its branch casts to throws ClassCastException at the cast.
 */
package app.sticker.tasks

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.lifecycleScope
import androidx.work.Logger
import androidx.work.impl.Schedulers
import app.ads.AdManager
import app.network.AppSettings
import app.util.ContextUtils
import app.util.ViewUtils
import app.util.work.TransactionRunnable
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import addcharacter.AddCharacterAction
import controllers.ConstraintController
import controllers.ConstraintListener
import dialog.ui.AddCharacterDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ui.speechbubble.SpeechBubbleDialog
import java.util.UUID
import kotlin.jvm.internal.Ref

class ActionTask(
    val kind: Int,
    val owner: Any,
    val payload: Any
) : Function0<Any> {

    override fun invoke(): Any {
        // Each branch reads owner and payload only through its own casts, so the same fields carry
        // different types per kind.
        when (kind) {
            0 -> {
                val activity = owner as AlbumActivity
                val path = payload as String
                val state = AlbumActivity.DEFAULT_STATE
                ViewUtils.startActivity(activity, ViewActivity::class.java, path)
            }
            1 -> {
                val activity = owner as AlbumActivity
                val dataModel = payload as DataModel
                val state = AlbumActivity.DEFAULT_STATE
                // Connectivity is checked only when AppSettings.cats is empty. When a network with
                // NET_CAPABILITY_INTERNET is active, ActivityCoroutine is launched on the
                // activity's lifecycleScope with Dispatchers.IO, so it is cancelled when that
                // lifecycle is destroyed.
                if (AppSettings.cats.isEmpty()) {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = cm.getActiveNetwork()
                    val networkCapabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
                    // hasInternet is false when there is no active network or its capabilities are
                    // null, and the launch is then skipped.
                    val hasInternet = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                    if (hasInternet) {
                        coroutines.Builders.launch(
                            activity.lifecycleScope,
                            Dispatchers.IO,
                            null,
                            ActivityCoroutine(activity, null, 0),
                            2
                        )
                    }
                }
                // Both settings are stored before the intent is built, so they are already in
                // place by the time anything started from the ad call runs.
                AppSettings.soundEnabled = true
                AppSettings.dataModel = dataModel
                val intent = Intent(activity, CustomActivity::class.java).apply {
                    putExtra("intent_key", dataModel.getAvatarId())
                    putExtra(AppSettings.EDIT_CAT_KEY, AppSettings.EDIT_CAT_KEY)
                }
                // The editor is not started directly here: the intent goes into a
                // StartActivityAction, which is passed to AdManager.showAd.
                AdManager.showAd(activity, StartActivityAction(activity, intent, 1))
            }
            2 -> {
                val activity = owner as CreateActivity
                val key = payload as String
                val code = CreateActivity.DEFAULT_CODE
                val intent = Intent(activity, CustomActivity::class.java).apply {
                    putExtra("intent_key", key)
                }
                AppSettings.soundEnabled = true
                // When hasIntentExtra is set, the intent also carries ADD_NEW_CAT_KEY and is
                // started for a result under ACTIVITY_REQUEST_CODE, so CreateActivity receives the
                // outcome. Otherwise it is a plain start and no result comes back.
                if (activity.hasIntentExtra) {
                    intent.putExtra(AppSettings.ADD_NEW_CAT_KEY, AppSettings.ADD_NEW_CAT_KEY)
                    activity.startActivityForResult(intent, AppSettings.ACTIVITY_REQUEST_CODE)
                } else {
                    activity.startActivity(intent)
                }
            }
            3 -> {
                val activity = owner as AddCharacterActivity
                val key = payload as String
                val dialog = SpeechBubbleDialog(activity, key)
                // The locale is loaded before show(), and the dialog's data is assigned only after
                // show() returns.
                AppSettings.loadLocale(activity)
                dialog.show()
                dialog.data = AddCharacterAction(activity, 15)
            }
            4 -> {
                val activity = owner as AddCharacterActivity
                val dataModel = payload as DataModel
                // The BooleanRef starts at true and is handed to the coroutine by reference, so
                // any change the coroutine makes is visible through this same object.
                val flag = Ref.BooleanRef().apply { element = true }
                val dialog = AddCharacterDialog(activity)
                AppSettings.loadLocale(activity)
                val block = AddCharacterCoroutine(flag, dataModel, activity, dialog, null, 1)
                // The scope is built fresh from a SupervisorJob, Dispatchers.IO and a
                // CoroutineContextHolder keyed by CoroutineExceptionHandler.Key, so it is
                // independent of the activity's lifecycleScope.
                coroutines.Builders.launch(
                    CoroutineScope(
                        ContextUtils.combine(SupervisorJob(), Dispatchers.IO)
                            .plus(CoroutineContextHolder(CoroutineExceptionHandler.Key, 17))
                    ),
                    null,
                    null,
                    block,
                    3
                )
            }
            5 -> {
                val controller = owner as CaseClickLambda
                // The payload is the ConnectivityManager that the shared callback is unregistered
                // from.
                val callback = payload as ConnectivityManager
                // Holding work.SharedNetworkCallback.b makes the removal, the empty check and the reset one step. Two
                // controllers leaving at once therefore cannot both unregister the callback or
                // both skip it.
                synchronized(work.SharedNetworkCallback.b) {
                    work.SharedNetworkCallback.c.remove(controller)
                    if (work.SharedNetworkCallback.c.isEmpty()) {
                        Logger.get().debug(work.NetworkRequestConstraintControllerKt.TAG, "NetworkRequestConstraintController unregister shared callback")
                        callback.unregisterNetworkCallback(work.SharedNetworkCallback.a)
                        work.SharedNetworkCallback.d = null
                        work.SharedNetworkCallback.e = false
                    }
                }
            }
            6 -> {
                val controller = owner as ConstraintController
                val callback = payload as ConstraintListener
                val tracker = controller.tracker
                synchronized(tracker.lock) {
                    // tracker.stopTracking() runs only if this callback was present and its removal empties
                    // the collection. Removing the same callback twice does nothing the second
                    // time.
                    if (tracker.listeners.remove(callback) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            else -> {
                // Any kind not matched above lands here, including negative values.
                val worker = owner as work.WorkManagerImpl
                val workId = payload as UUID
                val db = worker.workDatabase
                val task = TransactionRunnable(21, worker, workId)
                // The transaction runs through db.n before Schedulers.schedule is called with the
                // worker's configuration, database and schedulers.
                db.n(SupplierTask(task, 6))
                Schedulers.schedule(worker.configuration, worker.workDatabase, worker.schedulers)
            }
        }
        // The return value carries no result for any kind; it only satisfies the Function0
        // contract.
        return Unit
    }
}
