package Y

/** One of DataStoreImpl's read steps (a suspend lambda, chosen by [kind]) over [store]. */
@Suppress("UNUSED_PARAMETER")
class o_2(@JvmField val store: C_2, completion: Any?, @JvmField val kind: Int)
