package L1

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * WorkManager's WorkConstraintsTracker for the 2.11 work spec row: [g] tracks a spec's constraints
 * state.
 */
abstract class d_2 {
    abstract fun g(workSpec: X0.o_2): Flow<ConstraintsState>

    /** Waits until the spec's constraints stop being met and returns the stop reason. */
    suspend fun awaitConstraintsNotMet(workSpec: X0.o_2): Int =
        (g(workSpec).first { it is ConstraintsState.ConstraintsNotMet } as ConstraintsState.ConstraintsNotMet).reason
}
