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
    val info = coroutines.ListenableFutureKt.await(worker.foregroundInfoAsync)
    coroutines.ListenableFutureKt.await(foregroundUpdater.setForegroundAsync(context, UUID.fromString(workSpec.a), info))
}
