/*
 * Runs one of several unrelated suspend jobs chosen by kind, casting target to the type that
 * branch needs, so a target that does not match its kind fails with ClassCastException. Kind 0
 * re-renders the named layers of a CustomActivity, kind 1 starts the splash consent and ad flow,
 * kind 2 decodes the success screen's image into a bitmap, kind 3 prepares the add-character
 * screen and may start drawable loading, and any other kind logs a constraint change for a
 * WorkSpec.
 */
package app.sticker.tasks

import work.WorkSpec
import androidx.work.Logger
import work.ConstraintTrackingWorkerKt
import addcharacter.LaunchDrawableJobsCoroutine
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import androidx.core.graphics.drawable.toBitmap
import app.network.AppSettings
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import utils.ViewUtils
import views.LayerImageView
import kotlin.jvm.internal.Ref

class BackgroundTask(private val kind: Int, private val target: Any) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        0 -> {
            val activity = target as CustomActivity
            val viewList = activity.pendingItems
            try {
                val size = viewList.size
                for (i in 0 until size) {
                    // A layer whose name is empty is skipped; ErrorDismissTask kind 1 clears names
                    // this way. Any exception, including an index past the end of layerNames,
                    // stops the loop and yields false.
                    if (activity.layerNames[i] != "") {
                        (viewList[CustomActivity.mapLayerIndex(i)] as LayerImageView).refreshLayer()
                    }
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        1 -> {
            val activity = target as SplashActivity
            activity.requestConsentThenAd()
            Unit
        }

        2 -> {
            val activity = target as SuccessfullyActivity
            // submit().get() blocks the calling thread until Glide has loaded the drawable; load
            // failures are not caught here and propagate to the caller.
            val drawable = Glide.with(activity).load(activity.imagePath).submit().get()
            activity.bitmap = drawable.toBitmap()
            true
        }

        3 -> {
            val activity = target as AddCharacterActivity
            activity.onDataLoaded()
            AppSettings.loadLocale(activity)
            val file = activity.intent.getStringExtra(AppSettings.FIRST_SAVE_KEY)
            if (file != null) {
                activity.loading.show()
                // Both holders start empty and are handed to LaunchDrawableJobsCoroutine together
                // with the activity and the file path.
                val glideJob = Ref.ObjectRef<Any>()
                val progressJob = Ref.ObjectRef<Any>()
                val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                // The new scope has its own SupervisorJob, so the launched work is not cancelled
                // along with this coroutine, and its failures are only printed by the handler.
                // launch returns at once, so adjustWindow runs before the loading finishes.
                CoroutineScope(SupervisorJob() + Dispatchers.IO + handler).launch(
                    block = LaunchDrawableJobsCoroutine(glideJob, activity, file, progressJob, 0)
                )
                ViewUtils.adjustWindow(activity)
            }
            Unit
        }

        else -> {
            val logTag = ConstraintTrackingWorkerKt.TAG
            val tag = target as WorkSpec
            Logger.get().debug(logTag, "Constraints changed for $tag")
            Unit
        }
    }
}
