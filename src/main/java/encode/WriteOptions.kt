package encode

/** Glide's encode/decode Options. */
typealias WriteOptions = com.bumptech.glide.load.Options
