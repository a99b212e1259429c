/*
 * Abstract wrapper that fixes, at construction, the spec, context and task holder a run step
 * reads. The nested holder carries only one executor.
 */
package work

import android.content.Context
import java.util.concurrent.Executor

/**
 * WorkManager's WorkerWrapper as its run step reads it: [a] the work spec, [b] the application
 * context, [e] the task executor whose [Tasks.d] is the main-thread executor.
 */
abstract class WorkerWrapper(@JvmField val a: work.WorkSpec, @JvmField val b: Context, @JvmField val e: Tasks) {
    abstract class Tasks(@JvmField val d: Executor)
}
