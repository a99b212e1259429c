package com.velvavo.cutecat.emojicat.sticker.WhatsAppCode

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import packs.PackRegistry
import packs.StickerPack
import java.io.File
import java.io.FileNotFoundException

/**
 * Serves the sticker packs the album hands to WhatsApp (PackRegistry.packs), under WhatsApp's
 * third-party sticker contract: content://<authority>/metadata (every pack),
 * /metadata/<id> (one pack), /stickers/<id> (its stickers) and /stickers_asset/<id>/<file>
 * (a sticker or the tray icon). Read only.
 */
class StickerContentProvider : ContentProvider() {

    private val matcher = UriMatcher(UriMatcher.NO_MATCH)

    override fun onCreate(): Boolean {
        matcher.addURI(AUTHORITY, METADATA, METADATA_CODE)
        matcher.addURI(AUTHORITY, "$METADATA/*", METADATA_SINGLE_CODE)
        matcher.addURI(AUTHORITY, "$STICKERS/*", STICKERS_CODE)
        matcher.addURI(AUTHORITY, "$STICKERS_ASSET/*/*", STICKERS_ASSET_CODE)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        return when (matcher.match(uri)) {
            METADATA_CODE -> packCursor(uri, PackRegistry.packs)
            METADATA_SINGLE_CODE -> packCursor(uri, PackRegistry.packs.filter { it.identifier == uri.lastPathSegment })
            STICKERS_CODE -> stickerCursor(uri, PackRegistry.packs.firstOrNull { it.identifier == uri.lastPathSegment })
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        if (matcher.match(uri) != STICKERS_ASSET_CODE) throw FileNotFoundException("Unknown URI: $uri")
        val segments = uri.pathSegments
        val pack = PackRegistry.packs.firstOrNull { it.identifier == segments[1] }
            ?: throw FileNotFoundException("No pack " + segments[1])
        val fileName = segments[2]
        if (fileName != pack.trayImageFile && pack.stickers.none { it.imageFileName == fileName }) {
            throw FileNotFoundException("No file $fileName in pack ${pack.identifier}")
        }
        val file = File(PackRegistry.stickerDir(context!!), fileName)
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        return AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }

    override fun getType(uri: Uri): String? = when (matcher.match(uri)) {
        METADATA_CODE -> "vnd.android.cursor.dir/vnd.$AUTHORITY.$METADATA"
        METADATA_SINGLE_CODE -> "vnd.android.cursor.item/vnd.$AUTHORITY.$METADATA"
        STICKERS_CODE -> "vnd.android.cursor.dir/vnd.$AUTHORITY.$STICKERS"
        STICKERS_ASSET_CODE -> if (uri.lastPathSegment == PackRegistry.TRAY_FILE) "image/png" else "image/webp"
        else -> null
    }

    private fun packCursor(uri: Uri, packs: List<StickerPack>): Cursor {
        val cursor = MatrixCursor(PACK_COLUMNS)
        for (pack in packs) {
            cursor.addRow(
                arrayOf<Any?>(
                    pack.identifier, pack.name, pack.publisher, pack.trayImageFile, "", "", "", "", "", "",
                    pack.imageDataVersion, if (pack.avoidCache) 1 else 0, if (pack.animatedStickerPack) 1 else 0
                )
            )
        }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    private fun stickerCursor(uri: Uri, pack: StickerPack?): Cursor {
        val cursor = MatrixCursor(arrayOf(STICKER_FILE_NAME, STICKER_EMOJI, STICKER_ACCESSIBILITY_TEXT))
        pack?.stickers?.forEach { cursor.addRow(arrayOf<Any?>(it.imageFileName, it.emojis.joinToString(","), "")) }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("Not supported")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("Not supported")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("Not supported")

    companion object {
        /** The authority StickerTask case 1 hands to WhatsApp. */
        const val AUTHORITY = "com.velvavo.cutecat.emojicat.sticker.WhatsAppCode.StickerContentProvider"
        const val METADATA = "metadata"
        const val STICKERS = "stickers"
        const val STICKERS_ASSET = "stickers_asset"
        private const val METADATA_CODE = 1
        private const val METADATA_SINGLE_CODE = 2
        private const val STICKERS_CODE = 3
        private const val STICKERS_ASSET_CODE = 4
        const val STICKER_FILE_NAME = "sticker_file_name"
        const val STICKER_EMOJI = "sticker_emoji"
        const val STICKER_ACCESSIBILITY_TEXT = "sticker_accessibility_text"
        val PACK_COLUMNS = arrayOf(
            "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
            "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"
        )
    }
}
