package coroutines

import kotlin.coroutines.CoroutineContext

/** kotlinx SafeCollector: [g] is the context it was collected in. */
abstract class SafeCollector(@JvmField val g: CoroutineContext)
