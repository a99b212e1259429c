package K5

import kotlin.coroutines.Continuation

/** Firebase's FirebaseSessionsDependencies: [a] its instance; b(continuation) gets the registered subscribers. */
abstract class c_2 {
    abstract fun b(continuation: Continuation<*>): Any?

    companion object {
        lateinit var a: c_2
    }
}
