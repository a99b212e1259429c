package store


/** DataStore's Data state: the value [b] was read. */
abstract class Data(@JvmField val b: Any?) : State()
