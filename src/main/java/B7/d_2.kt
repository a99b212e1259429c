package B7

/** kotlinx's MutexImpl (internal): e(owner) unlocks it. */
abstract class d_2 {
    abstract fun e(owner: Any?)
}
