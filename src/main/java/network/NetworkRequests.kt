/*
 * TAG is read once from NetworkRequestConstraintControllerKt when this object is first
 * initialised.
 */
package network

/** WorkManager's NetworkRequestConstraintController file: [TAG] is its log tag (work.NetworkRequestConstraintControllerKt.TAG). */
object NetworkRequests {
    @JvmField
    val TAG: String = work.NetworkRequestConstraintControllerKt.TAG
}
