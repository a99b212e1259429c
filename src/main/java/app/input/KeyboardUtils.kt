package app.input

/** The keyboard helper is utils.KeyboardUtils. */
typealias KeyboardUtils = utils.KeyboardUtils
