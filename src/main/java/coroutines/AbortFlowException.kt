package coroutines

/** kotlinx AbortFlowException: ends a flow early; [a] is the collector that raised it. */
class AbortFlowException(@JvmField val a: Any) : java.util.concurrent.CancellationException("Flow was aborted, no more elements needed")
