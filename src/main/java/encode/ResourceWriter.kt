/*
 * Implementations report an EncodeStrategy for the options, then write data to file, returning
 * whether the write succeeded.
 */
package encode

import com.bumptech.glide.load.EncodeStrategy
import java.io.File

/** Glide's ResourceEncoder under the names its copies use: how and where a resource is written. */
interface ResourceWriter {
    fun encodeStrategy(options: WriteOptions): EncodeStrategy

    fun encodeToFile(data: Any?, file: File, options: WriteOptions): Boolean
}
