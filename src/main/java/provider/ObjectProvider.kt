/*
 * One method that returns a non-null object on each call.
 */
package provider

/** A provider of one object (a dagger-style factory's get). */
interface ObjectProvider {
    fun provide(): Any
}
