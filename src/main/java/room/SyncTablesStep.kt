package room


/** Room's table-sync transaction body (a suspend lambda) over [tables], [tracker] and [transactor]. */
@Suppress("UNUSED_PARAMETER")
class SyncTablesStep(@JvmField val tables: Array<ObservedTable>, @JvmField val tracker: InvalidationTracker, @JvmField val transactor: Transactor, completion: Any?)
