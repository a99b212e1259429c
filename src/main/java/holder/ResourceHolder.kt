package holder

/** Glide's Resource (a pooled decoded value; get() returns it). */
typealias ResourceHolder = com.bumptech.glide.load.engine.Resource<*>
