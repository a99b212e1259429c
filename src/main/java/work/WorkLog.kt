package work

/** androidx.work.Logger under the name the copied constraint code uses. */
typealias WorkLog = androidx.work.Logger
