/*
 * Installs as the context's CoroutineExceptionHandler and writes uncaught coroutine failures to
 * the log, tagged by kind.
 */
package app.sticker.tasks

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** The handler of the editor's background steps: a failure is logged under its kind, nothing more. */
class KeyedExceptionHandler(key: CoroutineContext.Key<*>, private val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs only the message, which may print as null; the stack trace follows on standard
        // error.
        Log.e("applog", "err_handler_$kind: " + exception.message)
        exception.printStackTrace()
    }
}
