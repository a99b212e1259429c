package P0

import androidx.work.Logger

/**
 * androidx.work.Logger under its shrunk names: [e] is Logger.get(); [a] logs at debug, [b] and [d]
 * at error, [h] at warning.
 */
class v_2 private constructor(private val logger: Logger) {
    fun a(tag: String, message: String) = logger.debug(tag, message)

    fun b(tag: String, message: String, throwable: Throwable) = logger.error(tag, message, throwable)

    fun d(tag: String, message: String, throwable: Throwable) = logger.error(tag, message, throwable)

    fun h(tag: String, message: String) = logger.warning(tag, message)

    companion object {
        @JvmStatic
        fun e(): v_2 = v_2(Logger.get())
    }
}
