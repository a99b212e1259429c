package font

/** The font helper is fonts.TypefaceUtils. */
typealias FontLoader = fonts.TypefaceUtils
