/*
 * Prepares either platform media reader from the same untyped source, so a decoder can use
 * whichever reader it needs.
 */
package video

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Glide's VideoDecoder media initializer: points the extractor or retriever at the source [obj]. */
interface MediaSourceInitializer {
    fun setUpExtractor(extractor: MediaExtractor, obj: Any?)

    fun setUpRetriever(retriever: MediaMetadataRetriever, obj: Any?)
}
