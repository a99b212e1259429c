/*
 * Forwards every constraints state that a flow emits to the listener, paired with the work spec
 * given at construction. The listener call runs on the collecting coroutine and finishes before
 * emit returns.
 */
package work

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.FlowCollector

/** The collector that reports each constraints state of [workSpec] to [listener]. */
@Suppress("UNUSED_PARAMETER")
class ConstraintsStateCollector(kind: Int, private val listener: OnConstraintsStateChangedListener, private val workSpec: work.WorkSpec) : FlowCollector<ConstraintsState> {
    override suspend fun emit(value: ConstraintsState) = listener.a(workSpec, value)
}
