package app.state

/** DataStore's State: every state carries the data [version] it was read at. */
abstract class VersionedState(@JvmField val version: Int)
