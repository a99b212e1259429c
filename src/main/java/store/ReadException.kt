package store


/** DataStore's ReadException state: reading failed with [b]. */
abstract class ReadException(@JvmField val b: Throwable) : State()
