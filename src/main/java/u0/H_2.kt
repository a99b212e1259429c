package u0

/** Room's table-sync transaction body (a suspend lambda) over [tables], [tracker] and [transactor]. */
@Suppress("UNUSED_PARAMETER")
class H_2(@JvmField val tables: Array<j>, @JvmField val tracker: I_2, @JvmField val transactor: y_2, completion: Any?)
