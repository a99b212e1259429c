/*
 * Holds one Manager given at construction, whose single abstract call takes a Uri, an InputEvent
 * and an explicit continuation.
 */
package p0

import android.net.Uri
import android.view.InputEvent
import kotlin.coroutines.Continuation

/** The ads measurement manager holder: [a] is the manager whose e(...) registers a source. */
abstract class a_2(@JvmField val a: Manager) {
    abstract class Manager {
        abstract fun e(uri: Uri, event: InputEvent, continuation: Continuation<*>): Any?
    }
}
