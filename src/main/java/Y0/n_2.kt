package Y0

/** WorkManager's WorkForegroundUpdater under its shrunk name. */
typealias n_2 = androidx.work.impl.utils.WorkForegroundUpdater
