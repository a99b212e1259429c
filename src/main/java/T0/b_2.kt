package T0

/** WorkManager's ConstraintsNotMet(stopReason) under its shrunk name. */
typealias b_2 = androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
