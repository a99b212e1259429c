package J2

import kotlin.coroutines.CoroutineContext

/** CoroutineContext.plus under its shrunk name: t(a, b) is a + b. */
object c_2 {
    @JvmStatic
    fun t(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
