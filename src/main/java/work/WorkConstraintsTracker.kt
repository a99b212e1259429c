/*
 * Turns a per-spec stream of constraints states into a one-shot wait. The helper collects the
 * subclass's flow up to the first not-met state, stops collecting, and returns that state's
 * reason. If the flow completes without one, first throws NoSuchElementException.
 */
package work

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * WorkManager's WorkConstraintsTracker for the 2.11 work spec row: [g] tracks a spec's constraints
 * state.
 */
abstract class WorkConstraintsTracker {
    abstract fun g(workSpec: work.WorkSpec): Flow<ConstraintsState>

    /** Waits until the spec's constraints stop being met and returns the stop reason. */
    suspend fun awaitConstraintsNotMet(workSpec: work.WorkSpec): Int =
        (g(workSpec).first { it is ConstraintsState.ConstraintsNotMet } as ConstraintsState.ConstraintsNotMet).reason
}
