/*
 * Puts WorkManager's network-constraint tag and constraint states behind static names for Java
 * callers.
 */
package constraints

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState

/** WorkManager's network constraint: its log tag and the states it reports. */
object ConstraintTags {
    /**
     * tagWithPrefix adds WorkManager's log prefix and may shorten the name, so the tag is not the
     * bare class name.
     */
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkRequestConstraintController")
}

/** WorkManager's "constraints met" state, under its Java name. */
class ConstraintsMet private constructor() {
    companion object {
        @JvmField
        val INSTANCE: ConstraintsState = ConstraintsState.ConstraintsMet
    }
}

typealias ConstraintsNotMet = ConstraintsState.ConstraintsNotMet

typealias NetworkState = androidx.work.impl.constraints.NetworkState
