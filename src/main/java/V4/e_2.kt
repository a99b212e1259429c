package V4

import java.util.concurrent.ExecutorService

/** A wrapping executor: [a] is the service it wraps; shutdown() shuts that down. */
abstract class e_2(@JvmField val a: ExecutorService) {
    fun shutdown() = a.shutdown()
}
