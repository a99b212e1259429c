package network

/** WorkManager's ConstraintsNotMet(stopReason). */
typealias ConstraintState = androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
