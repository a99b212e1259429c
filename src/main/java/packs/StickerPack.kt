/*
 * Sticker pairs a file name in the stickers folder with its emoji list. StickerPack adds fixed
 * pack metadata: the app's name as publisher, the shared tray file name, data version "1", and
 * caching and animation both off.
 */
package packs

import android.content.Context
import com.velvavo.cutecat.emojicat.sticker.R

/** One sticker of a WhatsApp pack: its file in PackRegistry's folder and its emojis. */
data class Sticker(val imageFileName: String, val emojis: List<String>)

/**
 * A WhatsApp sticker pack made from the saved cats: identifier and name as the album builds them,
 * the app as publisher, and the tray icon written with the stickers.
 */
class StickerPack(val identifier: String, val name: String, val stickers: ArrayList<Sticker>, context: Context) {
    val publisher: String = context.getString(R.string.app_name)
    val trayImageFile: String = PackRegistry.TRAY_FILE
    val imageDataVersion: String = "1"
    val avoidCache: Boolean = false
    val animatedStickerPack: Boolean = false
}
