package store

/** DataStore's Message.Update; only its type is used. */
abstract class UpdateMessage
