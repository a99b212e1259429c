package keyboard

/** The keyboard helper is utils.KeyboardUtils. */
typealias KeyboardUtils = utils.KeyboardUtils
