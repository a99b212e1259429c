package app.work.model

/** WorkManager's Dependency entity. */
typealias Dependency = androidx.work.impl.model.Dependency
