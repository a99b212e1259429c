package app.sessions.api

/** Firebase sessions' SessionSubscriber.Name. */
enum class SubscriberName { CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI }
