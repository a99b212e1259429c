package P0

/** WorkManager's Data under its shrunk name. */
typealias h_2 = androidx.work.Data
