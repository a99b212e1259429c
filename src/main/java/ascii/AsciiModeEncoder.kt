/*
 * Encodes one step of a message in Data Matrix ASCII mode: a digit pair, a latch to another mode,
 * an upper-shifted character or a plain one. It advances the position in the shared EncoderState
 * and sets newMode when LookAhead picks a different encodation.
 */
package ascii

import datamatrix.LookAhead
import datamatrix.ModeEncoder
import state.EncoderState

/** Data Matrix ASCII encodation (zxing's ASCIIEncoder); [kind] is the merged class's case. */
class AsciiModeEncoder(@JvmField val kind: Int) : ModeEncoder {
    override fun encodeStep(state: EncoderState) {
        val msg = state.message
        if (LookAhead.consecutiveDigits(msg, state.position) >= 2) {
            // Two digits share one codeword: "42" gives 42 + 130 = 172, so pairs fill 130 to 229.
            val pair = (msg[state.position] - '0') * 10 + (msg[state.position + 1] - '0')
            state.writeCodeword((pair + 130).toChar())
            state.position += 2
            return
        }
        val c = state.currentChar
        val newMode = LookAhead.test(msg, state.position, LookAhead.ASCII)
        // On a latch the position does not move, so the current character is still waiting to be
        // encoded in the new mode.
        if (newMode != LookAhead.ASCII) {
            // Each mode has its own latch codeword; a mode outside these five throws.
            val latch = when (newMode) {
                LookAhead.BASE256 -> 231
                LookAhead.C40 -> 230
                LookAhead.X12 -> 238
                LookAhead.TEXT -> 239
                LookAhead.EDIFACT -> 240
                else -> throw IllegalStateException("Illegal mode: $newMode")
            }
            state.writeCodeword(latch.toChar())
            state.newMode = newMode
        } else if (LookAhead.isExtendedAscii(c)) {
            state.writeCodeword(235.toChar())
            // Characters from 128 up go as 235 and then c - 128 + 1, so code 233 becomes 235, 106.
            state.writeCodeword((c.code - 128 + 1).toChar())
            state.position++
        } else {
            // Every other character is written as its code plus one, so 'A' (65) becomes 66.
            state.writeCodeword((c.code + 1).toChar())
            state.position++
        }
    }
}
