package P0

/** WorkManager's WorkInfo.State under its shrunk name. */
typealias D_2 = androidx.work.WorkInfo.State
