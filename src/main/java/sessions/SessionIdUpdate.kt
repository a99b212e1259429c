package sessions

/** Firebase sessions' session-id update step (a suspend lambda over the stored data) for [sessionId]. */
@Suppress("UNUSED_PARAMETER")
class SessionIdUpdate(@JvmField val sessionId: String, completion: Any?, @JvmField val kind: Int)
