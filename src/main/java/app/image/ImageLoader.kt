package app.image

/** The list-image loader is images.ImageLoader. */
typealias ImageLoader = images.ImageLoader
