package app.state

/** DataStore's Data state: [value] read at [version]. */
class DataState(@JvmField val value: Any?, version: Int) : VersionedState(version)
