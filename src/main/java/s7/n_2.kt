package s7

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

/** A job's handle on its parent (ChildHandle); only [parent] is read. */
class n_2(@JvmField val parent: Job?) {
    /** JobSupport's parent-handle field reader: get(job) is the job's handle on its parent, or null. */
    object Reader {
        @OptIn(ExperimentalCoroutinesApi::class)
        fun get(job: Any?): Any? = (job as Job).parent?.let { n_2(it) }
    }

    companion object {
        @JvmField
        val b: Reader = Reader
    }
}
