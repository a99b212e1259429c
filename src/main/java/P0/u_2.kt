package P0

/** androidx.work.ListenableWorker under its shrunk name. */
typealias u_2 = androidx.work.ListenableWorker
