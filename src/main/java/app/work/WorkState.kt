package app.work

/** androidx.work.WorkInfo.State. */
typealias WorkState = androidx.work.WorkInfo.State
