package E2

/** The editors' tables are app.network.ColorPalette. */
typealias ColorPalette = app.network.ColorPalette
