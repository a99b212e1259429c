package store


/** DataStore's UnInitialized state. */
abstract class UnInitialized : State()
