package Y

import kotlin.coroutines.CoroutineContext

/** DataStore's Message.Update: the transform, its acknowledgement, the last state and the caller's context. */
class N_2(
    @JvmField val a: Function2<*, *, *>,
    @JvmField val b: Any?,
    @JvmField val c: Y_2,
    @JvmField val d: CoroutineContext,
)
