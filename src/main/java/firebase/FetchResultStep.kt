/*
 * A Tasks continuation for after the fetch's task list completes; its constructor arguments are
 * accepted but not kept, and then always throws UnsupportedOperationException.
 */
package firebase

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Remote Config's step after the realtime fetch (kind [kind]). */
@Suppress("UNUSED_PARAMETER")
class FetchResultStep(kind: Int, client: firebase.ConfigRealtimeHttpClient, fetchTask: Task<*>) : Continuation<List<Task<*>>, Any?> {
    override fun then(task: Task<List<Task<*>>>): Any? =
        throw UnsupportedOperationException("firebase-config is not served")
}
