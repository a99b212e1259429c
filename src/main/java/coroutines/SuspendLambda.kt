/*
 * Bridges Continuation.resumeWith to a label-driven body: each resume runs invokeSuspend, and only
 * a finished body's value or error reaches completion.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * SuspendLambda as the shrunk code sees it: the body takes and returns the raw result (a value or a
 * kotlin.Result.Failure), and each resume runs the body again from its saved label.
 */
abstract class SuspendLambda(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failed Result is turned into the raw failure form, so the body reads one untyped
            // value either way.
            val value = invokeSuspend(result.fold({ it }, { coroutines.Results.createFailure(it) }))
            // Suspended: completion is left alone until a later resume.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Throws NullPointerException when built without a completion.
        completion!!.resumeWith(outcome)
    }
}
