package R2

/** The keyboard helper is utils.KeyboardUtils. */
typealias KeyboardUtils = utils.KeyboardUtils
