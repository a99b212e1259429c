package z1

/** A weak reference the drain hands on; only its type is used. */
abstract class a_2(referent: Any) : java.lang.ref.WeakReference<Any>(referent)
