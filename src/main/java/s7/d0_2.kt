package s7

import kotlinx.coroutines.Job

/** Job.Key under its shrunk name. */
object d0_2 {
    @JvmField
    val a: Job.Key = Job.Key
}
