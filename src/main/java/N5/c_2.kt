package N5

/** A merged suspend lambda of the DataStore flow (kind [kind]). */
@Suppress("UNUSED_PARAMETER")
class c_2(@JvmField val kind: Int, completion: Any?, @JvmField val mask: Int)
