package B5

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Remote Config's step after the realtime fetch (kind [kind]). */
@Suppress("UNUSED_PARAMETER")
class g_2(kind: Int, client: F5.k_2, fetchTask: Task<*>) : Continuation<List<Task<*>>, Any?> {
    override fun then(task: Task<List<Task<*>>>): Any? =
        throw UnsupportedOperationException("firebase-config is not served")
}
