package D5

/** A merged holder class: [b] holds the value it was built around (here the actor's pending-message counter). */
class c_2(@JvmField val b: Any?)
