package app.sticker.tasks

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.impl.utils.WorkForegroundUpdater
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * WorkerWrapper's foreground step (WorkForeground.workForeground): the worker's foreground info is
 * handed to the foreground updater before work starts.
 */
@Suppress("UNUSED_PARAMETER")
fun workForegroundStep(
    worker: ListenableWorker,
    workSpec: work.WorkSpec,
    foregroundUpdater: WorkForegroundUpdater,
    context: Context,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Any? = {
    val info = com.bumptech.glide.d_2.a(worker.foregroundInfoAsync)
    com.bumptech.glide.d_2.a(foregroundUpdater.setForegroundAsync(context, UUID.fromString(workSpec.a), info))
}
