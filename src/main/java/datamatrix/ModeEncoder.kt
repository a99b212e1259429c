/*
 * Implementations advance EncoderState's position, write codewords, and set newMode to hand over.
 */
package datamatrix

import state.EncoderState

/** One Data Matrix encodation mode: writes codewords for the message from the current position. */
interface ModeEncoder {
    fun encodeStep(state: EncoderState)
}
