/*
 * One class serves two modes chosen by kind: Text reuses the C40 step and end handling and differs
 * only in its character values, while X12 has its own step that ends in ASCII.
 */
package datamatrix

import c40.C40ModeEncoder
import state.EncoderState

/**
 * Data Matrix Text (kind 0, zxing's TextEncoder) and X12 (kind 1, zxing's X12Encoder) encodation:
 * C40 triplets with their own character values.
 */
class TextModeEncoder(kind: Int) : C40ModeEncoder(kind) {
    override val mode: Int
        get() = if (kind == 0) LookAhead.TEXT else LookAhead.X12

    override fun encodeStep(state: EncoderState) {
        if (kind == 0) {
            super.encodeStep(state)
            return
        }
        val buffer = StringBuilder()
        // Each character is consumed before it is buffered; after every full triplet the
        // look-ahead decides from the new position whether X12 continues.
        while (state.hasMoreCharacters()) {
            val c = state.currentChar
            state.position++
            encodeChar(c, buffer)
            if (buffer.length % 3 == 0) {
                writeNextTriplet(state, buffer)
                if (LookAhead.test(state.message, state.position, LookAhead.X12) != LookAhead.X12) {
                    state.newMode = LookAhead.ASCII
                    break
                }
            }
        }
        handleEOD(state, buffer)
    }

    override fun handleEOD(state: EncoderState, buffer: StringBuilder) {
        if (kind == 0) {
            super.handleEOD(state, buffer)
            return
        }
        state.updateSymbolInfo()
        val available = state.symbolInfo!!.dataCapacity - state.codewordCount
        // Characters still buffered are given back, so the next mode reads them again.
        state.position -= buffer.length
        // Codeword 254 is skipped only when remaining characters and free codewords are equal and
        // both are 0 or 1.
        if (state.remainingCharacters > 1 || available > 1 || state.remainingCharacters != available) {
            state.writeCodeword(254.toChar())
        }
        if (state.newMode < 0) state.newMode = LookAhead.ASCII
    }

    override fun encodeChar(c: Char, sb: StringBuilder): Int {
        if (kind != 0) {
            when {
                c == '\r' -> sb.append('\u0000')
                c == '*' -> sb.append('\u0001')
                c == '>' -> sb.append('\u0002')
                c == ' ' -> sb.append('\u0003')
                // X12 values: CR 0, '*' 1, '>' 2, space 3, digits 4 to 13, capitals 14 to 39;
                // anything else throws.
                c in '0'..'9' -> sb.append((c.code - 48 + 4).toChar())
                c in 'A'..'Z' -> sb.append((c.code - 65 + 14).toChar())
                else -> throw IllegalArgumentException("Illegal character: $c (0x${Integer.toHexString(c.code)})")
            }
            return 1
        }
        return when {
            c == ' ' -> { sb.append('\u0003'); 1 }
            c in '0'..'9' -> { sb.append((c.code - 48 + 4).toChar()); 1 }
            c in 'a'..'z' -> { sb.append((c.code - 97 + 14).toChar()); 1 }
            // Order matters: each branch relies on the ranges before it, so 'A' reaches c <= 'Z'
            // and gives shift(2, 1), and '{' gives shift(2, 27).
            c < ' ' -> shift(0, c.code, sb)
            c <= '/' -> shift(1, c.code - 33, sb)
            c <= '@' -> shift(1, c.code - 58 + 15, sb)
            c in '['..'_' -> shift(1, c.code - 91 + 22, sb)
            c == '`' -> shift(2, 0, sb)
            c <= 'Z' -> shift(2, c.code - 65 + 1, sb)
            c.code <= 127 -> shift(2, c.code - 123 + 27, sb)
            else -> upperShift(c, sb)
        }
    }
}
