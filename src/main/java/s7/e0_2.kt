package s7

/** kotlinx.coroutines.Job under its shrunk name. */
typealias e0_2 = kotlinx.coroutines.Job
