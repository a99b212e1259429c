package Y

/** DataStore's Data state: the value [b] was read. */
abstract class d_2(@JvmField val b: Any?) : Y_2()
