/*
 * Carries a session's id, its app-quality session id and the folder they belong to. Both ids are
 * mutable, start as null and are filled in by callers after construction.
 */
package app.quality

import java.io.File

/**
 * Crashlytics' CrashlyticsAppQualitySessionsStore as the session change reads it: the current
 * session id, its app-quality session id, and the folder they are persisted to.
 */
class SessionState(@JvmField val fileStore: File) {
    @JvmField var sessionId: String? = null
    @JvmField var appQualitySessionId: String? = null

    companion object {
        /** Records the app-quality session id of the session in [fileStore]. */
        @JvmStatic
        fun persist(fileStore: File, sessionId: String?, appQualitySessionId: String?): Unit =
            throw UnsupportedOperationException("firebase-crashlytics is not served")
    }
}
