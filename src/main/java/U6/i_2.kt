@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package U6

/** Result.Failure: the boxed failure a coroutine body receives or returns in place of a value. */
internal typealias i_2 = kotlin.Result.Failure
