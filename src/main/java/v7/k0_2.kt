package v7

/** kotlinx ThrowingCollector: a collector that only holds the error [a] it rethrows. */
abstract class k0_2(@JvmField val a: Throwable) : kotlinx.coroutines.flow.FlowCollector<Any?>
