/*
 * Holds the three image-kind keys. Each is fetched from ValueProvider on first read and then
 * cached, and backgroundPath is the very same Lazy as backgroundKey.
 */
package app.config

import app.sticker.tasks.ValueProvider

/** The keys that name the three image kinds of the add-character screen (ValueProvider 17 to 19). */
object PathSettings {
    @JvmField
    val backgroundKey: Lazy<String> = lazy { ValueProvider(17).invoke() as String }

    @JvmField
    val stickerKey: Lazy<String> = lazy { ValueProvider(18).invoke() as String }

    @JvmField
    val speechKey: Lazy<String> = lazy { ValueProvider(19).invoke() as String }

    @JvmField
    val backgroundPath: Lazy<String> = backgroundKey
}
