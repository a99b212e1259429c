/*
 * Holds the mutable state of one Data Matrix encode: position walks the message, buffer collects
 * codewords, and the symbol layout is looked up again only when the written count outgrows it.
 */
package state

import datamatrix.SymbolLayout
import datamatrix.SymbolShape

/**
 * The running state of a Data Matrix encode (zxing's EncoderContext): the message, the position in
 * it, the codewords written so far, the mode the next step switches to (-1: none) and the symbol
 * chosen for the current codeword count.
 */
class EncoderState {
    @JvmField var message: String = ""
    @JvmField var shape: SymbolShape = SymbolShape.FORCE_NONE
    @JvmField var buffer: StringBuilder = StringBuilder()
    @JvmField var newMode: Int = -1
    @JvmField var position: Int = 0
    /**
     * Counts characters at the end that the counts leave out; with message "ABCDE", skipAtEnd 2
     * and position 1, remainingCharacters is 2.
     */
    @JvmField var skipAtEnd: Int = 0
    @JvmField var symbolInfo: SymbolLayout? = null

    val currentChar: Char
        get() = message[position]

    val codewordCount: Int
        get() = buffer.length

    val remainingCharacters: Int
        get() = message.length - skipAtEnd - position

    fun writeCodeword(codeword: Char) {
        buffer.append(codeword)
    }

    fun writeCodewords(codewords: String) {
        buffer.append(codewords)
    }

    fun hasMoreCharacters(): Boolean = position < message.length - skipAtEnd

    fun updateSymbolInfo(length: Int = codewordCount) {
        val info = symbolInfo
        // Keeps the current layout while length fits its dataCapacity; with a capacity of 8, a
        // length of 9 makes lookup run again for 9 under shape.
        if (info == null || length > info.dataCapacity) {
            symbolInfo = SymbolLayout.lookup(length, shape)
        }
    }

    fun resetSymbolInfo() {
        symbolInfo = null
    }
}
