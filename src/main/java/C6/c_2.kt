/*
 * Abstract base; each subclass supplies b, which takes one nullable argument.
 */
package C6

/** A merged library task whose deferred step is b(arg). */
abstract class c_2 {
    abstract fun b(arg: Any?)
}
