package Q0

/** WorkManager's WorkContinuationImpl as its fields are read: [b] the work manager, [d] the ids it enqueues. */
abstract class o_2(@JvmField val b: w_2, @JvmField val d: List<String>) {
    /** The ids this continuation's parents enqueue. */
    abstract fun prerequisites(): Set<String>

    companion object {
        /** WorkContinuationImpl.prerequisitesFor. */
        @JvmStatic
        fun s(continuation: o_2): Set<String> = continuation.prerequisites()
    }
}
