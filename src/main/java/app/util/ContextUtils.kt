/*
 * Joins two coroutine contexts with one static call; an element in second replaces any element in
 * first that has the same key.
 */
package app.util

import kotlin.coroutines.CoroutineContext

/** CoroutineContext.plus as the launch sites write it: combine(a, b) is a + b. */
object ContextUtils {
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
