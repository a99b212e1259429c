/*
 * Abstract base whose subclasses each implement b for a single nullable argument.
 */
package G6

/** A merged library task whose deferred step is b(arg). */
abstract class a_2 {
    abstract fun b(arg: Any?)
}
