package store

/** DataStore's Data state as the update step reads it: [value]. */
abstract class DataState(@JvmField val value: Any?)
