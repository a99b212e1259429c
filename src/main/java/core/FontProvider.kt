package core

/** The font list (getFonts) is app.network.ColorPalette's. */
typealias FontProvider = app.network.ColorPalette
