package Y

/** DataStore's UnInitialized state. */
abstract class a0_2 : Y_2()
