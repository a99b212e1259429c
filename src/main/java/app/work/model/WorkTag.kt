package app.work.model

/** WorkManager's WorkTag entity. */
typealias WorkTag = androidx.work.impl.model.WorkTag
