/*
 * Subclasses supply the two setters, each reporting success as a Boolean; the four fields are
 * plain mutable state with no locking here.
 */
package coroutines


/**
 * androidx.concurrent's CallbackToFutureAdapter.Completer as its package-private fields are read:
 * [a] tag, [b] future, [c] cancellation future, [d] set attempted; a(value) sets the result and
 * b(error) the failure.
 */
abstract class Completer {
    @JvmField var a: Any? = null
    @JvmField var b: SafeFuture? = null
    @JvmField var c: Any? = null
    @JvmField var d: Boolean = false

    abstract fun a(value: Any?): Boolean

    abstract fun b(error: Throwable): Boolean
}
