package T0

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.FlowCollector

/** The collector that reports each constraints state of [workSpec] to [listener]. */
@Suppress("UNUSED_PARAMETER")
class k_2(kind: Int, private val listener: f_2, private val workSpec: X0.o_2) : FlowCollector<ConstraintsState> {
    override suspend fun emit(value: ConstraintsState) = listener.a(workSpec, value)
}
