/*
 * Logs one line per catalogue step, naming the screen's class, and returns Unit without changing
 * any state.
 */
package app.loader

import app.network.AppSettings
import app.util.AppLogger
import kotlinx.coroutines.CoroutineScope

/**
 * The Main-thread step after a catalogue load on Album or Home ([kind] 0: the cats arrived, 1: the
 * load is done). The cats are already in AppSettings.cats, which the screens read when they need
 * them, so the step only reports the load.
 */
class BindingAdapter(private val screen: Any, continuation: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            // Kind 0 logs the current size of AppSettings.cats; any other kind, not only 1, logs
            // the done line.
            0 -> AppLogger.log("Call API success: ${AppSettings.cats.size} cats for ${screen.javaClass.simpleName}")
            else -> AppLogger.log("Call API done for ${screen.javaClass.simpleName}")
        }
        return Unit
    }
}
