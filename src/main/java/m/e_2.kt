package m

/** A reference-queue drain holder: [c] the queue, b(reference) handles one cleared reference. */
abstract class e_2(@JvmField val c: Any) {
    abstract fun b(reference: z1.a_2)
}
