/*
 * Abstract continuation that carries its manager and the ids it enqueues. The companion's static
 * prerequisitesFor only delegates to the instance's prerequisites(), so Java callers receive
 * whatever set the subclass returns.
 */
package work


/** WorkManager's WorkContinuationImpl as its fields are read: [workManager] and the [ids] it enqueues. */
abstract class WorkContinuationImpl(@JvmField val workManager: WorkManagerImpl, @JvmField val ids: List<String>) {
    /** The ids this continuation's parents enqueue. */
    abstract fun prerequisites(): Set<String>

    companion object {
        /** WorkContinuationImpl.prerequisitesFor. */
        @JvmStatic
        fun prerequisitesFor(continuation: WorkContinuationImpl): Set<String> = continuation.prerequisites()
    }
}
