package app.work

/** androidx.work.Data. */
typealias WorkData = androidx.work.Data
