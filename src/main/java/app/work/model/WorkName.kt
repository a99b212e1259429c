package app.work.model

/** WorkManager's WorkName entity. */
typealias WorkName = androidx.work.impl.model.WorkName
