package coroutines

/** kotlinx ThrowingCollector: a collector that only holds the error [a] it rethrows. */
abstract class ThrowingCollector(@JvmField val a: Throwable) : kotlinx.coroutines.flow.FlowCollector<Any?>
