@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package coroutines

/** Result.Failure: the boxed failure a coroutine body receives or returns in place of a value. */
internal typealias ResultFailure = kotlin.Result.Failure
