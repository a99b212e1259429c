/*
 * Builds download URLs for the add-character images, choosing a kind folder from the key and a
 * root from AppSettings.useSecondaryRoot.
 */
package app.path

import app.config.CatUrlConfig
import app.config.PathSettings
import app.network.AppSettings

/**
 * URLs of the add-character images. A list entry's path is "<category>/<number>"; the key
 * (background, sticker or speech bubble) picks the folder:
 * root + app folder + "/" + kind folder + "/" + path + ".png".
 */
object PathUtils {
    @JvmStatic
    fun getFullPath(path: String, key: String): String {
        // Keys are compared by value. Any key that matches neither the sticker key nor the speech
        // key, including an unknown one, falls back to the background folder.
        val folder = when (key) {
            PathSettings.stickerKey.value -> CatUrlConfig.stickerFolder.value
            PathSettings.speechKey.value -> CatUrlConfig.speechBubbleFolder.value
            else -> CatUrlConfig.backgroundFolder.value
        }
        val root = if (!AppSettings.useSecondaryRoot) CatUrlConfig.primaryRoot() else CatUrlConfig.secondaryRoot.value
        return root + CatUrlConfig.catFolder.value + "/" + folder + "/" + path + CatUrlConfig.imageSuffix.value
    }

    /** The two parts joined (a file name and its extension). */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
