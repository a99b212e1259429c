/*
 * Result screen for an image whose path arrives in the intent_key extra. It loads the picture with
 * Glide on an IO coroutine behind a progress dialog, shows it and keeps the bitmap for sharing and
 * saving. downloadImage saves that bitmap once through AppSettings.saveBitmap behind a download
 * dialog and records the file, and later calls only show a toast. A granted storage request with
 * code 999 triggers downloadImage, while a refusal raises the storage denial counter. On restart
 * the shared media player resumes when music is on, and on stop it pauses unless soundEnabled is
 * set.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import app.view.ViewUtils
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import java.io.File
import ads.AdManager
import app.binding.SuccessfullyBinding
import app.network.AppSettings
import app.sticker.tasks.SuccessClickHandler
import app.utils.ListUtils
import dialog.ui.ProgressDialog
import dialog.ui.DownloadDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SuccessfullyActivity : BaseActivity<SuccessfullyBinding>() {
    /**
     * Null until the Glide load finishes; before that, share and download do nothing.
     */
    var bitmap: Bitmap? = null
    var imagePath: String = ""
    /**
     * Set only after a successful save, and it stops the same image from being saved twice.
     */
    var downloaded = false
    var savedFile: File? = null

    override fun skipSetup() {}
    override fun setupContent() {
        AdManager.getInstance().loadNativeAd(
            this,
            getString(R.string.native_success),
            binding.nativeAds,
            R.layout.ads_native_medium_btn_bottom_2
        )
        binding.apply {
            ViewUtils.select(txtTitle)
            ViewUtils.select(txtAlbum)
            ViewUtils.select(txtDownload)
            // Without the extra, neither the dialog nor the load happens.
            intent.getStringExtra("intent_key")?.let {
                imagePath = it
                val dialog = ProgressDialog(this@SuccessfullyActivity)
                AppSettings.applyLocale(this@SuccessfullyActivity)
                dialog.show()

                // A load failure is printed and closes the dialog. The coroutine is not tied to the
                // activity's lifecycle.
                val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace(); dialog.dismiss() }
                CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler).launch {
                    // If the dialog was dismissed before the coroutine runs, the load is skipped.
                    if (dialog.isShowing) {
                        // submit().get() blocks this IO thread until Glide delivers the bitmap.
                        // With the application context, the request is not bound to this
                        // activity's lifecycle.
                        val loadedBitmap = Glide.with(this@SuccessfullyActivity.applicationContext)
                            .asBitmap()
                            .load(imagePath)
                            .submit()
                            .get()
                        // The field, the image view and the dialog are updated on Main.
                        withContext(Dispatchers.Main) {
                            bitmap = loadedBitmap
                            imvImage.setImageBitmap(loadedBitmap)
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(): SuccessfullyBinding = SuccessfullyBinding.inflate(LayoutInflater.from(this))

    override fun setListeners() {
        binding.apply {
            // Download, home and album use SuccessClickHandler with indices 0, 3 and 4. Share uses
            // the loaded bitmap directly, and back just finishes.
            AppSettings.setOnSafeClickListener(btnDownload, SuccessClickHandler(this@SuccessfullyActivity, 0))
            AppSettings.setOnSafeClickListener(btnShare) {
                bitmap?.let { AppSettings.shareBitmap(this@SuccessfullyActivity, it) }
            }
            AppSettings.setOnSafeClickListener(btnBack) { finish() }
            AppSettings.setOnSafeClickListener(btnHome, SuccessClickHandler(this@SuccessfullyActivity, 3))
            AppSettings.setOnSafeClickListener(btnAlbum, SuccessClickHandler(this@SuccessfullyActivity, 4))
        }
    }

    fun downloadImage() {
        if (!downloaded) {
            // A local copy, so the null check still holds inside the coroutine below.
            val bitmap = this.bitmap
            if (bitmap != null) {
                val dialog = DownloadDialog(false, this)
                AppSettings.applyLocale(this)
                dialog.show()
                // A failed save only dismisses the dialog, on the UI thread. downloaded stays
                // false, so a later tap tries again.
                val exceptionHandler = CoroutineExceptionHandler { _, _ -> runOnUiThread { dialog.dismiss() } }
                CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler).launch {
                    val file = AppSettings.saveBitmap(this@SuccessfullyActivity, bitmap)
                    withContext(Dispatchers.Main) {
                        savedFile = file
                        // Set on Main once the file is written, so later calls reach the toast.
                        downloaded = true
                        dialog.dismiss()
                    }
                }
            }
            // Returns whether or not a bitmap existed, so the toast shows only after a completed
            // download.
            return
        }
        ViewUtils.showToast(this, getString(R.string.is_download))
    }


    // 999: storage request
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            999 -> {
                if (grantResults.isNotEmpty()) {
                    // Every requested permission must be granted before saving. Otherwise, or on
                    // an empty result, the storage denial count grows by one.
                    if(grantResults.all { it == PackageManager.PERMISSION_GRANTED } ){
                        downloadImage()
                    }
                    else AppSettings.saveStorageKey(this,AppSettings.getStorageKey(this) + 1)
                } else AppSettings.saveStorageKey(this,AppSettings.getStorageKey(this) + 1)
            }
        }
    }

    override fun onBackPressed() = ViewUtils.exitActivity(this)


    override fun onRestart() {
        super.onRestart()
        // Does nothing when mediaPlayer is null.
        if(AppSettings.isMusic) AppSettings.mediaPlayer?.start()
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.applyFullScreen(this)
    }
    override fun onStop() {
        super.onStop()
        // A true soundEnabled skips one pause and is reset here, so only the next stop is spared.
        // For example, true at stop leaves the music playing and sets the flag to false.
        if(!AppSettings.soundEnabled) AppSettings.mediaPlayer?.pause()
        else AppSettings.soundEnabled = false
    }

    /** The same image and file under the names the merged load step uses. */
    var resultBitmap: Bitmap?
        get() = bitmap
        set(value) {
            // Both names write the same backing fields, so they always stay in step.
            bitmap = value
        }

    var sharedFile: File?
        get() = savedFile
        set(value) {
            savedFile = value
        }
}
