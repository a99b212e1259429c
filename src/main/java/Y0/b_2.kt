package Y0

import androidx.work.Logger

/** WorkManager's EnqueueRunnable: [a] its log tag; a(continuation) enqueues and tells whether to schedule. */
object b_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("EnqueueRunnable")

    @JvmStatic
    fun a(continuation: Q0.o_2): Boolean =
        throw UnsupportedOperationException("EnqueueRunnable.addToDatabase is internal to WorkManager")
}
