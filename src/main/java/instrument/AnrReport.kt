/*
 * Subclasses supply the validity check and the ordering that Comparable requires; only the
 * filename is stored here.
 */
package instrument

/** The Facebook SDK's stored ANR report (InstrumentData): [filename] is its file; reports order by time. */
abstract class AnrReport(@JvmField val filename: String) : Comparable<AnrReport> {
    abstract fun isValid(): Boolean
}
