/*
 * Holds the queue c; each subclass decides what b does with one cleared reference.
 */
package threads

/** A reference-queue drain holder: [c] the queue, b(reference) handles one cleared reference. */
abstract class ReferenceQueueDrain(@JvmField val c: Any) {
    abstract fun b(reference: threads.DrainedReference)
}
