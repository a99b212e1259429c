/*
 * Wraps an Api whose register call takes a Uri and an explicit continuation and returns Any?.
 */
package measurement

import android.net.Uri
import kotlin.coroutines.Continuation

/** The ads measurement client: [api] registers a trigger uri. */
abstract class MeasurementClient(@JvmField val api: Api) {
    interface Api {
        fun register(uri: Uri, continuation: Continuation<*>): Any?
    }
}
