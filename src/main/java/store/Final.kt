package store


/** DataStore's Final state: the store is closed. */
abstract class Final : State()
