/*
 * A Tasks continuation from the finished token and id tasks to a further task; its constructor
 * arguments are not kept, and then always throws UnsupportedOperationException.
 */
package firebase

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Remote Config's realtime fetch step once the installation token and id are in (kind [kind]). */
@Suppress("UNUSED_PARAMETER")
class RealtimeFetchStep(client: firebase.ConfigRealtimeHttpClient, tokenTask: Task<*>, idTask: Task<*>, kind: Int) : Continuation<List<Task<*>>, Task<Any?>> {
    override fun then(task: Task<List<Task<*>>>): Task<Any?> =
        throw UnsupportedOperationException("firebase-config is not served")
}
