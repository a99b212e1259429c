package app.sessions.api

/** Firebase sessions' SessionSubscriber.SessionDetails: the new session's id. */
data class SessionInfo(val sessionId: String)
