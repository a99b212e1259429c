/*
 * Two plain holders that chain an animated image to its frame source.
 */
package gif

/** Glide's GifDrawable as its encoder reads it: [state] (its GifState) holds the frame source. */
class AnimatedImage(@JvmField val state: State) {
    class State(@JvmField val frameSource: FrameSource)
}
