package T0

import androidx.work.impl.constraints.ConstraintsState

/** WorkManager's OnConstraintsStateChangedListener for a 2.11 work spec row. */
interface f_2 {
    fun a(workSpec: X0.o_2, state: ConstraintsState)
}
