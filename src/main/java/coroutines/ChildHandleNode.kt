/*
 * Looks up a job's parent through Reader, which the companion field b also exposes.
 */
package coroutines

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

/** A job's handle on its parent (ChildHandle); only [parent] is read. */
class ChildHandleNode(@JvmField val parent: Job?) {
    /** JobSupport's parent-handle field reader: get(job) is the job's handle on its parent, or null. */
    object Reader {
        /**
         * Makes a new node on every call. A job with no parent gives null, and a non-Job argument
         * throws ClassCastException.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun get(job: Any?): Any? = (job as Job).parent?.let { ChildHandleNode(it) }
    }

    companion object {
        @JvmField
        val b: Reader = Reader
    }
}
