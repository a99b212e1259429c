package H

/** The font helper is fonts.TypefaceUtils. */
typealias FontUtils = fonts.TypefaceUtils
