package store


/** DataStoreImpl's completion step (a suspend lambda) over [store]. */
@Suppress("UNUSED_PARAMETER")
class CompletionStep(@JvmField val store: DataStoreImpl, completion: Any?)
