package J5

import kotlinx.coroutines.flow.Flow

/** A merged flow operator (internal) applying [block] to [flow]; [kind] picks the operator. */
fun G(flow: Flow<Any?>, block: Any?, kind: Int): Flow<Any?> =
    throw UnsupportedOperationException("merged flow operator $kind is internal")
