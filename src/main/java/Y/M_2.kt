package Y

/** DataStore's Final state: the store is closed. */
abstract class M_2 : Y_2()
