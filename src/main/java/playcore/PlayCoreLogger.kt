/*
 * info formats its text only when the PlayCore tag is loggable at INFO, so skipped messages cost
 * no formatting.
 */
package playcore

import android.util.Log
import java.util.Locale

/** Play Core's logger: messages go to the "PlayCore" log tag, prefixed with the component tag. */
class PlayCoreLogger(val tag: String) {
    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, arrayOf(*args)))
        }
    }

    companion object {
        @JvmStatic
        fun format(tag: String, format: String, args: Array<*>): String {
            // With no arguments the format is used as it is, so a lone % is not parsed; for
            // example, tag "Review" with "%d left" and 3 gives "Review : 3 left".
            val message = if (args.isEmpty()) format else String.format(Locale.US, format, *args)
            return "$tag : $message"
        }
    }
}
