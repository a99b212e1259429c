package s7

import kotlinx.coroutines.CoroutineExceptionHandler

/** CoroutineExceptionHandler.Key under its shrunk name. */
object w_2 {
    @JvmField
    val a: CoroutineExceptionHandler.Key = CoroutineExceptionHandler.Key
}
