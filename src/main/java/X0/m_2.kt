package X0

/** WorkManager's WorkProgress row (work spec id, progress Data) under its shrunk name. */
typealias m_2 = androidx.work.impl.model.WorkProgress
