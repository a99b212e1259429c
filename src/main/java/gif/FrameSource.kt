package gif

import com.bumptech.glide.gifdecoder.GifDecoder

/** Glide's GifFrameLoader as the encoder reads it: [decoder] holds the GIF's bytes. */
class FrameSource(@JvmField val decoder: GifDecoder)
