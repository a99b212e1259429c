package store

import kotlin.coroutines.CoroutineContext

/** DataStore's Message.Update: the transform, its acknowledgement, the last state and the caller's context. */
class MessageUpdate(
    @JvmField val a: Function2<*, *, *>,
    @JvmField val b: Any?,
    @JvmField val c: State,
    @JvmField val d: CoroutineContext,
)
