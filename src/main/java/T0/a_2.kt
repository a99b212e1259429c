package T0

import androidx.work.impl.constraints.ConstraintsState

/** WorkManager's ConstraintsMet state under its shrunk name. */
object a_2 {
    @JvmField
    val a: ConstraintsState = ConstraintsState.ConstraintsMet
}
