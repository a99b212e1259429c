package tracker

/** A collector of Room's table-version arrays (a FlowCollector). */
typealias InvalidationCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
