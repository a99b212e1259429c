package counters

/** A merged holder: [value] is the counter it wraps. */
class SharedCounter(@JvmField val value: Any?)
