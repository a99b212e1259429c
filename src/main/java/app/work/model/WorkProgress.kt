package app.work.model

/** WorkManager's WorkProgress entity. */
typealias WorkProgress = androidx.work.impl.model.WorkProgress
