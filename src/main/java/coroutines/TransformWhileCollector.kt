/*
 * emit never forwards values itself; downstream only sees what the block emits before it returns
 * its answer.
 */
package coroutines

import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx's transformWhile collector: hands each value and [downstream] to [block], and ends the
 * flow with coroutines.AbortFlowException once the block answers false.
 */
class TransformWhileCollector(private val block: Function3<*, *, *, *>, private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (!(block as suspend (FlowCollector<Any?>, Any?) -> Boolean).invoke(downstream, value)) {
            // Collection stops by exception, so the value that got false is the last one the block
            // sees.
            throw coroutines.AbortFlowException(this)
        }
    }
}
