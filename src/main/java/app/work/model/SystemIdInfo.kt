package app.work.model

/** WorkManager's SystemIdInfo entity. */
typealias SystemIdInfo = androidx.work.impl.model.SystemIdInfo
