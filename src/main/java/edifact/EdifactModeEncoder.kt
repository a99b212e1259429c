/*
 * Maps characters to 6-bit values, packs each four into three codewords and consults the
 * look-ahead after every group; handleEOD then decides whether the tail goes out in EDIFACT or
 * back to ASCII.
 */
package edifact

import datamatrix.LookAhead
import datamatrix.ModeEncoder
import state.EncoderState

/** Data Matrix EDIFACT encodation (zxing's EdifactEncoder): four 6-bit values per three codewords. */
class EdifactModeEncoder(@JvmField val kind: Int) : ModeEncoder {
    override fun encodeStep(state: EncoderState) {
        val buffer = StringBuilder()
        while (state.hasMoreCharacters()) {
            val c = state.currentChar
            // ' ' to '?' keep their codes and '@' to '^' lose 64, so 'A' becomes 1 and '0' stays
            // 48; lowercase and other characters throw.
            when (c) {
                in ' '..'?' -> buffer.append(c)
                in '@'..'^' -> buffer.append((c.code - 64).toChar())
                else -> throw IllegalArgumentException("Illegal character: $c (0x${Integer.toHexString(c.code)})")
            }
            state.position++
            if (buffer.length >= 4) {
                state.writeCodewords(encodeToCodewords(buffer))
                buffer.delete(0, 4)
                if (LookAhead.test(state.message, state.position, LookAhead.EDIFACT) != LookAhead.EDIFACT) {
                    state.newMode = LookAhead.ASCII
                    break
                }
            }
        }
        buffer.append(31.toChar()) // Unlatch
        handleEOD(state, buffer)
    }

    private fun handleEOD(state: EncoderState, buffer: StringBuilder) {
        try {
            val count = buffer.length
            if (count == 0) return
            // Only the unlatch is buffered: it is dropped when the remaining characters fit into
            // at most two free codewords, after the symbol is grown by one codeword if they did
            // not fit.
            if (count == 1) {
                state.updateSymbolInfo()
                var available = state.symbolInfo!!.dataCapacity - state.codewordCount
                val remaining = state.remainingCharacters
                if (remaining > available) {
                    state.updateSymbolInfo(state.codewordCount + 1)
                    available = state.symbolInfo!!.dataCapacity - state.codewordCount
                }
                if (remaining <= available && available <= 2) return // no unlatch
            }
            if (count > 4) throw IllegalStateException("Count must not exceed 4")
            val restChars = count - 1
            val encoded = encodeToCodewords(buffer)
            // A tail of one or two characters at the message end goes to ASCII, unless the symbol
            // sized for it still has three codewords free, which the EDIFACT form then takes.
            var restInAscii = !state.hasMoreCharacters() && restChars <= 2
            if (restChars <= 2) {
                state.updateSymbolInfo(state.codewordCount + restChars)
                if (state.symbolInfo!!.dataCapacity - state.codewordCount >= 3) {
                    restInAscii = false
                    state.updateSymbolInfo(state.codewordCount + encoded.length)
                }
            }
            if (restInAscii) {
                state.resetSymbolInfo()
                // Rewinding hands the tail characters back to ASCII.
                state.position -= restChars
            } else {
                state.writeCodewords(encoded)
            }
        } finally {
            // finally sets ASCII even when encoding throws.
            state.newMode = LookAhead.ASCII
        }
    }

    private fun encodeToCodewords(sb: CharSequence): String {
        val len = sb.length
        if (len == 0) throw IllegalStateException("StringBuilder must not be empty")
        val c1 = sb[0].code
        val c2 = if (len >= 2) sb[1].code else 0
        val c3 = if (len >= 3) sb[2].code else 0
        val c4 = if (len >= 4) sb[3].code else 0
        // Example: values 1, 2, 3, 4 pack to 270532, giving codewords 4, 32, 196; shorter input
        // zero-fills and emits as many codewords as values, at most three.
        val v = (c1 shl 18) + (c2 shl 12) + (c3 shl 6) + c4
        val res = StringBuilder(3)
        res.append(((v shr 16) and 255).toChar())
        if (len >= 2) res.append(((v shr 8) and 255).toChar())
        if (len >= 3) res.append((v and 255).toChar())
        return res.toString()
    }
}
