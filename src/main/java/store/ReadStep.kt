package store


/** One of DataStoreImpl's read steps (a suspend lambda, chosen by [kind]) over [store]. */
@Suppress("UNUSED_PARAMETER")
class ReadStep(@JvmField val store: DataStoreImpl, completion: Any?, @JvmField val kind: Int)
