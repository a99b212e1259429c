/*
 * Builds one prefixed log tag once and exposes it as a static field for Java callers.
 */
package work

import androidx.work.Logger

/** WorkManager's NetworkRequestConstraintController file: [TAG] is its log tag. */
object NetworkRequestConstraintControllerKt {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkRequestConstraintController")
}
