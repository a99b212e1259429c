package T0

import kotlinx.coroutines.flow.Flow

/** A merged flow operator (internal) over [flow]; [kind] picks the operator. */
fun j(flow: Flow<Any?>, kind: Int): Flow<Any?> =
    throw UnsupportedOperationException("merged flow operator $kind is internal")
