package n7

/** The stdlib's IntProgression under its shrunk name: [a] first, [b] last, [c] step. */
open class d_2(start: Int, endInclusive: Int, step: Int) {
    private val progression = IntProgression.fromClosedRange(start, endInclusive, step)
    @JvmField val a: Int = progression.first
    @JvmField val b: Int = progression.last
    @JvmField val c: Int = progression.step
}
