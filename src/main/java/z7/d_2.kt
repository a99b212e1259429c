package z7

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers.IO under its shrunk name. */
object d_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
