package threads

/** A weak reference the drain hands on; only its type is used. */
abstract class DrainedReference(referent: Any) : java.lang.ref.WeakReference<Any>(referent)
