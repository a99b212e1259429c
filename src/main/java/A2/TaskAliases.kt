package A2

/** The merged task classes under the obfuscated package the editor imports them from. */
typealias ActivityCoroutine = app.sticker.tasks.ActivityCoroutine

typealias CoroutineErrorHandler = app.sticker.tasks.KeyedExceptionHandler
