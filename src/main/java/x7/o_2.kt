package x7

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** Dispatchers.Main under its shrunk name. */
object o_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
