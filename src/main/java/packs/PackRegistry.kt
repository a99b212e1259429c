/*
 * Turns saved cats into sticker files and keeps the packs built from them. writeStickers decodes
 * each cat's image and squares it with fit. It writes a PNG tray icon once, which StickerPack
 * names later, and one WebP per cat through webp and compress. packs lives only in memory, so it
 * starts empty in each process.
 */
package packs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

/**
 * The packs handed to WhatsApp in this run (the sticker ContentProvider serves them) and the
 * sticker files they use: filesDir/stickers/, a 512 x 512 WebP of at most 100 KB per saved cat
 * and the 96 x 96 PNG tray icon.
 */
object PackRegistry {
    const val TRAY_FILE = "tray.png"
    private const val STICKER_SIZE = 512
    private const val TRAY_SIZE = 96
    private const val MAX_STICKER_BYTES = 100 * 1024
    private const val EMOJI = "\uD83D\uDE3A"

    @JvmField
    val packs = ArrayList<StickerPack>()

    fun stickerDir(context: Context): File = File(context.filesDir, "stickers")

    /**
     * Writes the stickers of the saved cats (their missing PNGs are skipped) and the tray icon
     * from the first one. The install's identifier, which the album adds to every pack id, is
     * made here the first time.
     */
    fun writeStickers(context: Context, cats: List<DataModel>): ArrayList<Sticker> {
        // The identifier is written only when the key is absent, so it stays the same across runs
        // of one install.
        val prefs = context.getSharedPreferences("APP_BUNDLE_NAME", 0)
        if (!prefs.contains("RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER")) {
            prefs.edit().putString("RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER", UUID.randomUUID().toString().replace("-", "")).apply()
        }
        val dir = stickerDir(context)
        dir.mkdirs()
        val stickers = ArrayList<Sticker>()
        for (cat in cats) {
            // A cat with no internal path, or whose file does not decode, is skipped silently.
            val source = File(cat.pathInternal ?: continue)
            val bitmap = BitmapFactory.decodeFile(source.absolutePath) ?: continue
            // Only the first cat that decodes feeds the tray icon; if none decodes, no tray file
            // is written and an empty list is returned.
            if (stickers.isEmpty()) {
                File(dir, TRAY_FILE).writeBytes(compress(fit(bitmap, TRAY_SIZE), Bitmap.CompressFormat.PNG, 100))
            }
            // Two cats whose files share a base name write the same WebP, the second overwriting
            // the first, though both get list entries.
            val name = source.nameWithoutExtension + ".webp"
            File(dir, name).writeBytes(webp(fit(bitmap, STICKER_SIZE)))
            stickers.add(Sticker(name, listOf(EMOJI)))
        }
        return stickers
    }

    /** The bitmap centred, whole, on a transparent square of the given size. */
    private fun fit(bitmap: Bitmap, size: Int): Bitmap {
        val square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // Example: fitting a 1024 x 512 image into 512 gives a scale of 0.5, so a 512 x 256
        // picture is drawn at left 0, top 128, with transparent bands above and below.
        val scale = minOf(size.toFloat() / bitmap.width, size.toFloat() / bitmap.height)
        val width = (bitmap.width * scale).toInt()
        val height = (bitmap.height * scale).toInt()
        val left = (size - width) / 2
        val top = (size - height) / 2
        Canvas(square).drawBitmap(bitmap, null, Rect(left, top, left + width, top + height), Paint(Paint.FILTER_BITMAP_FLAG))
        return square
    }

    /** WebP, at the highest quality that keeps the file within WhatsApp's 100 KB. */
    @Suppress("DEPRECATION")
    private fun webp(bitmap: Bitmap): ByteArray {
        var quality = 100
        var bytes = compress(bitmap, Bitmap.CompressFormat.WEBP, quality)
        // Tries qualities 100, 90 and so on down to 10, at most ten encodes; whatever quality 10
        // gives is returned even if it is still larger.
        while (bytes.size > MAX_STICKER_BYTES && quality > 10) {
            quality -= 10
            bytes = compress(bitmap, Bitmap.CompressFormat.WEBP, quality)
        }
        return bytes
    }

    private fun compress(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(format, quality, out)
        return out.toByteArray()
    }
}
