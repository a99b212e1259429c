package A2

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.ListenableWorker
import androidx.work.impl.utils.WorkForegroundUpdater
import app.sticker.tasks.ProgressUpdateRunnable
import app.sticker.tasks.StickerTask
import app.sticker.tasks.VersionCompat
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/* The merged task classes of the copied library code under the shrunk names it uses. */

typealias C_2 = app.sticker.tasks.SupplierTask

typealias f_2 = app.sticker.tasks.ActionTask

typealias i_2 = app.sticker.tasks.CaseClickLambda

/** ProgressUpdateRunnable, with the kind last as the shrunk constructor takes it. */
fun U_2(first: Any, second: Any, third: Any, kind: Int) = ProgressUpdateRunnable(kind, first, second, third)

/** StickerTask, with the kind last as the shrunk constructor takes it. */
fun r_2(target: Any?, payload: Any?, kind: Int) = StickerTask(kind, target, payload)

/** VersionCompat's network registration under its shrunk name. */
object o_2 {
    @JvmStatic
    fun s(connectivityManager: ConnectivityManager, callback: ConnectivityManager.NetworkCallback) =
        VersionCompat.registerNetworkCallback(connectivityManager, callback)
}

/**
 * WorkerWrapper's foreground step (WorkForeground.workForeground): the worker's foreground info is
 * handed to the foreground updater before work starts.
 */
@Suppress("UNUSED_PARAMETER")
fun O_2(
    worker: ListenableWorker,
    workSpec: X0.o_2,
    foregroundUpdater: WorkForegroundUpdater,
    context: Context,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Any? = {
    val info = com.bumptech.glide.d_2.a(worker.foregroundInfoAsync)
    com.bumptech.glide.d_2.a(foregroundUpdater.setForegroundAsync(context, UUID.fromString(workSpec.a), info))
}
