package store

/** DataStore's State (internal): what the store currently holds. */
abstract class State
