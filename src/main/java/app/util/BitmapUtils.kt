package app.util

/** The bitmap helper (the album's gallery save, cacheBitmap) is app.utils.BitmapUtils. */
typealias BitmapUtils = app.utils.BitmapUtils
