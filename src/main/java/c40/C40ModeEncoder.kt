package c40

import datamatrix.LookAhead
import datamatrix.ModeEncoder
import state.EncoderState

/**
 * Data Matrix C40 encodation (zxing's C40Encoder): three values per two codewords. Text and X12
 * (datamatrix.TextModeEncoder) change the character values. [kind] is the merged class's case.
 */
open class C40ModeEncoder(@JvmField val kind: Int) : ModeEncoder {
    open val mode: Int
        get() = LookAhead.C40

    override fun encodeStep(state: EncoderState) {
        val buffer = StringBuilder()
        while (state.hasMoreCharacters()) {
            val c = state.currentChar
            state.position++
            var lastCharSize = encodeChar(c, buffer)
            val unwritten = buffer.length / 3 * 2
            val curCodewordCount = state.codewordCount + unwritten
            state.updateSymbolInfo(curCodewordCount)
            val available = state.symbolInfo!!.dataCapacity - curCodewordCount
            if (!state.hasMoreCharacters()) {
                // Avoid a single C40 value in the last triplet
                val removed = StringBuilder()
                if (buffer.length % 3 == 2 && available != 2) {
                    lastCharSize = backtrackOneCharacter(state, buffer, removed, lastCharSize)
                }
                while (buffer.length % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrackOneCharacter(state, buffer, removed, lastCharSize)
                }
                break
            }
            if (buffer.length % 3 == 0 && LookAhead.test(state.message, state.position, mode) != mode) {
                // back to ASCII, which latches to the new mode
                state.newMode = LookAhead.ASCII
                break
            }
        }
        handleEOD(state, buffer)
    }

    private fun backtrackOneCharacter(state: EncoderState, buffer: StringBuilder, removed: StringBuilder, lastCharSize: Int): Int {
        buffer.delete(buffer.length - lastCharSize, buffer.length)
        state.position--
        val size = encodeChar(state.currentChar, removed)
        state.resetSymbolInfo()
        return size
    }

    protected fun writeNextTriplet(state: EncoderState, buffer: StringBuilder) {
        val v = 1600 * buffer[0].code + 40 * buffer[1].code + buffer[2].code + 1
        state.writeCodeword((v / 256).toChar())
        state.writeCodeword((v % 256).toChar())
        buffer.delete(0, 3)
    }

    protected open fun handleEOD(state: EncoderState, buffer: StringBuilder) {
        val unwritten = buffer.length / 3 * 2
        val rest = buffer.length % 3
        val curCodewordCount = state.codewordCount + unwritten
        state.updateSymbolInfo(curCodewordCount)
        val available = state.symbolInfo!!.dataCapacity - curCodewordCount
        if (rest == 2) {
            buffer.append('\u0000') // Shift 1
            while (buffer.length >= 3) writeNextTriplet(state, buffer)
            if (state.hasMoreCharacters()) state.writeCodeword(254.toChar())
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) writeNextTriplet(state, buffer)
            if (state.hasMoreCharacters()) state.writeCodeword(254.toChar())
            state.position--
        } else if (rest == 0) {
            while (buffer.length >= 3) writeNextTriplet(state, buffer)
            if (available > 0 || state.hasMoreCharacters()) state.writeCodeword(254.toChar())
        } else {
            throw IllegalStateException("Unexpected case. Please report!")
        }
        state.newMode = LookAhead.ASCII
    }

    /** Appends the values for [c] and returns how many it appended. */
    protected open fun encodeChar(c: Char, sb: StringBuilder): Int {
        when {
            c == ' ' -> sb.append('\u0003')
            c in '0'..'9' -> sb.append((c.code - 48 + 4).toChar())
            c in 'A'..'Z' -> sb.append((c.code - 65 + 14).toChar())
            else -> return encodeShifted(c, sb)
        }
        return 1
    }

    /** Shift 1, 2 or 3 values shared by C40 and Text, and Upper Shift for extended ASCII. */
    protected fun shift(set: Int, value: Int, sb: StringBuilder): Int {
        sb.append(set.toChar())
        sb.append(value.toChar())
        return 2
    }

    private fun encodeShifted(c: Char, sb: StringBuilder): Int = when {
        c < ' ' -> shift(0, c.code, sb)
        c <= '/' -> shift(1, c.code - 33, sb)
        c <= '@' -> shift(1, c.code - 58 + 15, sb)
        c <= '_' -> shift(1, c.code - 91 + 22, sb)
        c.code <= 127 -> shift(2, c.code - 96, sb)
        else -> upperShift(c, sb)
    }

    protected fun upperShift(c: Char, sb: StringBuilder): Int {
        sb.append("\u0001\u001e") // Shift 2, Upper Shift
        return 2 + encodeChar((c.code - 128).toChar(), sb)
    }
}
