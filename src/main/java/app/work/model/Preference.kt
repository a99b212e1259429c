package app.work.model

/** WorkManager's Preference entity. */
typealias Preference = androidx.work.impl.model.Preference
