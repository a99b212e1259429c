package Y

/** DataStoreImpl's completion step (a suspend lambda) over [store]. */
@Suppress("UNUSED_PARAMETER")
class p_2(@JvmField val store: C_2, completion: Any?)
