/*
 * Encodes a run of bytes in Data Matrix Base 256 mode within the shared EncoderState: it takes
 * characters until LookAhead leaves Base 256, writes a length field when one is needed, and then
 * writes every byte, the length included, offset by a value that depends on its position.
 */
package base256

import datamatrix.LookAhead
import datamatrix.ModeEncoder
import state.EncoderState

/** Data Matrix Base 256 encodation (zxing's Base256Encoder): a length field, then randomized bytes. */
class Base256ModeEncoder(@JvmField val kind: Int) : ModeEncoder {
    override fun encodeStep(state: EncoderState) {
        val buffer = StringBuilder()
        // A 0 left in this slot means the data runs to the end of the symbol.
        buffer.append('\u0000') // length field
        while (state.hasMoreCharacters()) {
            buffer.append(state.currentChar)
            state.position++
            if (LookAhead.test(state.message, state.position, LookAhead.BASE256) != LookAhead.BASE256) {
                // After each character LookAhead is asked again, and any other answer ends the run
                // and returns to ASCII.
                state.newMode = LookAhead.ASCII
                break
            }
        }
        val dataCount = buffer.length - 1
        // The + 1 counts the one-byte length field.
        val currentSize = state.codewordCount + dataCount + 1
        state.updateSymbolInfo(currentSize)
        // updateSymbolInfo must have set symbolInfo, or the !! throws.
        val mustPad = state.symbolInfo!!.dataCapacity - currentSize > 0
        // The length is written only when more data follows or the symbol has room left; otherwise
        // it stays 0.
        if (state.hasMoreCharacters() || mustPad) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, dataCount.toChar())
            } else if (dataCount <= 1555) {
                // For example, 300 bytes give 300 / 250 + 249 = 250 and then 300 % 250 = 50; 1555
                // gives 255 and 55.
                buffer.setCharAt(0, (dataCount / 250 + 249).toChar())
                buffer.insert(1, (dataCount % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: $dataCount")
            }
        }
        for (i in 0 until buffer.length) {
            // 149 * (codewordCount + 1) is taken mod 255 before 1 is added, so the offset runs
            // from 1 to 255; with codewordCount 0 it is 150.
            val pseudoRandom = 149 * (state.codewordCount + 1) % 255 + 1
            val value = buffer[i].code + pseudoRandom
            // Sums above 255 wrap by 256: a byte of 200 with offset 150 gives 350 - 256 = 94.
            state.writeCodeword((if (value <= 255) value else value - 256).toChar())
        }
    }
}
