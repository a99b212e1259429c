package coroutines

import kotlinx.coroutines.flow.Flow

/** A merged flow operator (internal) applying [block] to [flow]; [kind] picks the operator. */
fun mergedFlowOperator(flow: Flow<Any?>, block: Any?, kind: Int): Flow<Any?> =
    throw UnsupportedOperationException("merged flow operator $kind is internal")

/** A merged flow operator (internal) over [flow]; [kind] picks the operator. */
fun mergedFlowOperator(flow: Flow<Any?>, kind: Int): Flow<Any?> =
    throw UnsupportedOperationException("merged flow operator $kind is internal")
