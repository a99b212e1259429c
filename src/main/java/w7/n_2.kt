package w7

import kotlin.coroutines.CoroutineContext

/** kotlinx SafeCollector: [g] is the context it was collected in. */
abstract class n_2(@JvmField val g: CoroutineContext)
