package Y

/** DataStore's ReadException state: reading failed with [b]. */
abstract class O_2(@JvmField val b: Throwable) : Y_2()
