package Y

/** DataStore's State (internal): what the store currently holds. */
abstract class Y_2
