package work

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo

/**
 * WorkManager's WorkSpec row as of 2.11 (trace tag and backoff-on-interruption columns the served
 * 2.9.1 lacks). The fields keep the shrunk names in column order: [c] is the worker class name and
 * [q] the expedited flag.
 */
class WorkSpec(
    @JvmField val a: String,
    @JvmField val b: WorkInfo.State,
    @JvmField val c: String,
    @JvmField val d: String,
    @JvmField val e: Data,
    @JvmField val f: Data,
    @JvmField val g: Long,
    @JvmField val h: Long,
    @JvmField val i: Long,
    @JvmField val j: work.Constraints,
    @JvmField val k: Int,
    @JvmField val l: BackoffPolicy,
    @JvmField val m: Long,
    @JvmField val n: Long,
    @JvmField val o: Long,
    @JvmField val p: Long,
    @JvmField val q: Boolean,
    @JvmField val r: OutOfQuotaPolicy,
    @JvmField val s: Int,
    @JvmField val t: Int,
    @JvmField val u: Long,
    @JvmField val v: Int,
    @JvmField val w: Int,
    @JvmField val x: String?,
    @JvmField val y: Boolean?,
)
