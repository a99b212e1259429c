package v7

import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx's transformWhile collector: hands each value and [downstream] to [block], and ends the
 * flow with w7.a_2 once the block answers false.
 */
class D_2(private val block: Function3<*, *, *, *>, private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (!(block as suspend (FlowCollector<Any?>, Any?) -> Boolean).invoke(downstream, value)) {
            throw w7.a_2(this)
        }
    }
}
