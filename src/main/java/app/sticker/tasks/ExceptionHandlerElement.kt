/*
 * Gives KeyedExceptionHandler several names; all are the same type, so every launch site gets
 * identical logging, told apart only by kind.
 */
package app.sticker.tasks

/*
 * The exception handler of the screens' background jobs under the names their launch sites use
 * (album delete, viewer delete and download, editor save, delete, edit and speech bubble; the
 * kind tells the launch site): KeyedExceptionHandler.
 */

typealias ExceptionHandlerElement = KeyedExceptionHandler

typealias CoroutineContextHolder = KeyedExceptionHandler

typealias ExceptionHandler = KeyedExceptionHandler

typealias CoroutineErrorHandler = KeyedExceptionHandler
