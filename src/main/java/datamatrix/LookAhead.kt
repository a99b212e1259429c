/*
 * Estimates per mode the codewords the rest of the message would take, one character at a time,
 * returning early once one mode leads clearly; test adds a check that X12 or EDIFACT can carry its
 * next block. findMinimums rounds the estimates up for both decision points.
 */
package datamatrix

import kotlin.math.ceil

/**
 * zxing's HighLevelEncoder look-ahead: the mode (0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT,
 * 5 Base 256) that encodes the message from [start] in the fewest codewords, given [currentMode].
 */
object LookAhead {
    const val ASCII = 0
    const val C40 = 1
    const val TEXT = 2
    const val X12 = 3
    const val EDIFACT = 4
    const val BASE256 = 5

    @JvmStatic
    fun test(msg: CharSequence, start: Int, currentMode: Int): Int {
        val newMode = testIntern(msg, start, currentMode)
        // Staying in X12 needs its next three characters native, and staying in EDIFACT its next
        // four; a shorter tail is only checked as far as it goes.
        if (currentMode == X12 && newMode == X12) {
            for (i in start until minOf(start + 3, msg.length)) {
                if (!isNativeX12(msg[i])) return ASCII
            }
        } else if (currentMode == EDIFACT && newMode == EDIFACT) {
            for (i in start until minOf(start + 4, msg.length)) {
                if (!isNativeEdifact(msg[i])) return ASCII
            }
        }
        return newMode
    }

    private fun testIntern(msg: CharSequence, start: Int, currentMode: Int): Int {
        // At the end of the message the current mode is kept.
        if (start >= msg.length) return currentMode
        val counts: FloatArray
        // Starting costs: the current mode starts at zero, each other mode one codeword behind, or
        // two when the current mode is not ASCII, with Base 256 a quarter more.
        if (currentMode == ASCII) {
            counts = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
        } else {
            counts = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
            counts[currentMode] = 0f
        }
        var processed = 0
        val mins = IntArray(6)
        val ints = IntArray(6)
        while (true) {
            if (start + processed == msg.length) {
                val min = findMinimums(counts, ints, mins)
                // Example: "ABCD" from ASCII ends at ASCII 4, C40 4, X12 4, EDIFACT 4, Base 256 6,
                // Text 7, so ASCII wins its tie.
                if (ints[ASCII] == min) return ASCII
                // With one non-ASCII minimum, the order Base 256, EDIFACT, Text, X12 picks it;
                // ties among them fall back to C40.
                if (mins.sum() == 1) {
                    if (mins[BASE256] > 0) return BASE256
                    if (mins[EDIFACT] > 0) return EDIFACT
                    if (mins[TEXT] > 0) return TEXT
                    if (mins[X12] > 0) return X12
                }
                return C40
            }
            val c = msg[start + processed]
            processed++
            if (isDigit(c)) {
                // Two digits share one ASCII codeword; any other character first rounds up a
                // half-used codeword, so "1A" costs 0.5, then 1 + 1 = 2.
                counts[ASCII] += 0.5f
            } else {
                counts[ASCII] = ceil(counts[ASCII]) + if (isExtendedAscii(c)) 2f else 1f
            }
            counts[C40] += if (isNativeC40(c)) 2f / 3f else if (isExtendedAscii(c)) 8f / 3f else 4f / 3f
            counts[TEXT] += if (isNativeText(c)) 2f / 3f else if (isExtendedAscii(c)) 8f / 3f else 4f / 3f
            counts[X12] += if (isNativeX12(c)) 2f / 3f else if (isExtendedAscii(c)) 13f / 3f else 10f / 3f
            counts[EDIFACT] += if (isNativeEdifact(c)) 3f / 4f else if (isExtendedAscii(c)) 17f / 4f else 13f / 4f
            counts[BASE256] += 1f
            if (processed >= 4) {
                findMinimums(counts, ints, mins)
                // From the fourth character on, ASCII wins outright when strictly cheapest; other
                // modes need a lead of more than one codeword, except Base 256, which also wins
                // just by beating ASCII.
                if (ints[ASCII] < minOf(ints[BASE256], ints[C40], ints[TEXT], ints[X12], ints[EDIFACT])) return ASCII
                if (ints[BASE256] < ints[ASCII] ||
                    ints[BASE256] + 1 < minOf(ints[C40], ints[TEXT], ints[X12], ints[EDIFACT])
                ) return BASE256
                if (ints[EDIFACT] + 1 < minOf(ints[BASE256], ints[C40], ints[TEXT], ints[X12], ints[ASCII])) return EDIFACT
                if (ints[TEXT] + 1 < minOf(ints[BASE256], ints[C40], ints[EDIFACT], ints[X12], ints[ASCII])) return TEXT
                if (ints[X12] + 1 < minOf(ints[BASE256], ints[C40], ints[EDIFACT], ints[TEXT], ints[ASCII])) return X12
                if (ints[C40] + 1 < minOf(ints[ASCII], ints[BASE256], ints[EDIFACT], ints[TEXT])) {
                    if (ints[C40] < ints[X12]) return C40
                    // On a C40 and X12 tie the rest of the message decides: an X12 terminator or
                    // separator before any non-X12 character picks X12, otherwise C40.
                    if (ints[C40] == ints[X12]) {
                        var p = start + processed + 1
                        while (p < msg.length) {
                            val tc = msg[p]
                            if (isX12TermSep(tc)) return X12
                            if (!isNativeX12(tc)) break
                            p++
                        }
                        return C40
                    }
                }
            }
        }
    }

    private fun findMinimums(counts: FloatArray, ints: IntArray, mins: IntArray): Int {
        mins.fill(0)
        var min = Int.MAX_VALUE
        for (i in 0 until 6) {
            val current = ceil(counts[i]).toInt()
            ints[i] = current
            if (min > current) {
                min = current
                mins.fill(0)
            }
            if (min == current) mins[i]++
        }
        return min
    }

    @JvmStatic
    fun consecutiveDigits(msg: CharSequence, start: Int): Int {
        var i = start
        while (i < msg.length && isDigit(msg[i])) i++
        return i - start
    }

    @JvmStatic
    fun isDigit(c: Char): Boolean = c in '0'..'9'

    @JvmStatic
    fun isExtendedAscii(c: Char): Boolean = c.code in 128..255

    private fun isNativeC40(c: Char): Boolean = c == ' ' || isDigit(c) || c in 'A'..'Z'

    private fun isNativeText(c: Char): Boolean = c == ' ' || isDigit(c) || c in 'a'..'z'

    private fun isNativeX12(c: Char): Boolean = isX12TermSep(c) || c == ' ' || isDigit(c) || c in 'A'..'Z'

    private fun isX12TermSep(c: Char): Boolean = c == '\r' || c == '*' || c == '>'

    private fun isNativeEdifact(c: Char): Boolean = c in ' '..'^'
}
