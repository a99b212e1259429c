/*
 * Turns views into bitmaps and writes bitmaps as PNG files, either to the shared pictures
 * collection or to app-private storage. Both save paths name the file with newFileName and return
 * a File, and cacheBitmap is only another entry to the gallery save.
 */
package app.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.network.AppSettings
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Bitmaps of views, their file names, and the gallery ("download"). */
object BitmapUtils {
    /** Draws the view (laid out, so its size is not 0) into a new bitmap. */
    @JvmStatic
    fun viewToBitmap(view: View): Bitmap {
        // ARGB_8888 keeps transparency at 4 bytes a pixel, so a 1080 by 1920 view takes about 8.3
        // MB; a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** A new PNG name from the time, down to the millisecond. */
    @JvmStatic
    fun newFileName(): String = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss_SSS", Locale.US).format(Date()) + ".png"

    /**
     * Saves the bitmap as a PNG in the public pictures collection, folder AppSettings.APP_NAME:
     * through MediaStore from API 29, as a file in the Pictures directory below it. Returns the
     * file it was written to.
     */
    @JvmStatic
    fun downloadBitmap(context: Context, bitmap: Bitmap): File {
        // The name is made once, so the gallery entry and the returned File share it.
        val fileName = newFileName()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + AppSettings.APP_NAME)
            val resolver = context.contentResolver
            // insert returns null when the provider does not create the row; that becomes an
            // IllegalStateException here rather than a later null failure.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("The gallery refused the image")
            // use closes the stream once compress returns; PNG is lossless, so the quality of 100
            // has no effect.
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The bytes went through the resolver, so this File is only built from the same folder
            // and name for callers that want a path.
            return File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppSettings.APP_NAME + "/" + fileName)
        }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppSettings.APP_NAME)
        // mkdirs also creates any missing parents; its result is not checked, so a failure shows
        // up as an exception from FileOutputStream.
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Saves the bitmap as a PNG in the app's own storage, filesDir/AppSettings.APP_NAME (the
     * custom editor's cats; Splash clears that folder on a new version). Returns the file.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap): File {
        // filesDir is private to the app, so this path needs no storage permission and its files
        // go away with the app.
        val dir = File(context.filesDir, AppSettings.APP_NAME)
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, newFileName())
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The gallery save under the names the album and the viewer use. */
    @JvmStatic
    fun cacheBitmap(context: Context, bitmap: Bitmap): File = downloadBitmap(context, bitmap)
}
