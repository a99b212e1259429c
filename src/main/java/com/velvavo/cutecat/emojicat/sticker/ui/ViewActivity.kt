/*
 * Shows one sticker image with share, download and delete actions. initializeScreen requests a
 * collapsible native ad and styles the texts. When the intent has an "intent_key" extra, it shows
 * a loading dialog and starts StickerTaskCoroutine on a background scope. It then reads a
 * DataModel list from an internal JSON file into dataList. Button listeners hand their work to
 * ViewButtonClickListener and ViewClickHandler. The lifecycle callbacks report to ViewUtils, and
 * isDs and sharedFile expose fromIntent and cacheFile under the names the load step uses.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import app.network.AppSettings
import app.network.AppSettings.setOnSafeClickListener

import util.ViewUtils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileNotFoundException

import ads.AdManager

import binding.ActivityViewBinding

import dialog.LoadingDialog
import app.sticker.tasks.StickerTaskCoroutine
import app.sticker.tasks.ViewButtonClickListener
import app.sticker.tasks.ViewClickHandler

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewActivity : BaseActivity<ActivityViewBinding>() {
    var isPending = false
    /**
     * Backing value of sharedFile; stays null until something assigns it through that property.
     */
    var cacheFile: File? = null
    var bitmap: Bitmap? = null
    /**
     * Becomes true only when the launching intent carries an ASSET_DS_KEY extra, whatever its
     * value; afterwards only the isDs setter changes it.
     */
    var fromIntent = false
    /**
     * Stays empty unless initializeScreen finds an "intent_key" extra.
     */
    var intentKey = ""
    /**
     * Replaced wholesale at the end of initializeScreen, not merged with earlier contents.
     */
    var dataList = ArrayList<DataModel>()

    /**
     * Left empty here; this screen requests its ad in initializeScreen and again in onRestart.
     */
    override fun onPrepareAds() {}

    override fun initializeScreen() {
        AdManager.getInstance().loadCollapsibleNative(this, getString(R.string.native_collap_detail), binding.flNativeCollab)
        ViewUtils.styleText(binding.txtTitle)
        ViewUtils.styleText(binding.txtShare)
        ViewUtils.styleText(binding.txtDownload)
        val stringExtra = intent.getStringExtra("intent_key")
        // Only the extra's presence is checked, so an empty-string value still sets the flag.
        if (intent.getStringExtra(AppSettings.ASSET_DS_KEY) != null) {
            fromIntent = true
        }
        // Without an "intent_key" extra, no loading dialog appears and no load task starts.
        stringExtra?.let {
            intentKey = it
            val loadingDialog = LoadingDialog(this)
            AppSettings.loadLocale(this)
            loadingDialog.show()
            // Failures in the task are only logged, so nothing in this method dismisses the dialog
            // if the task throws.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            // The new scope is not tied to the activity's lifecycle, so the task keeps running if
            // the screen is finished first.
            CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler).launch {
                // The image loads here; the main-thread step shows it, writes the share copy and
                // dismisses the dialog.
                StickerTaskCoroutine(5, this@ViewActivity, this, loadingDialog).run()
            }
        }

        val sharedPref: SharedPreferences =
            getSharedPreferences("CrashPhatNuaTaoXemNao", Context.MODE_PRIVATE)
        val gson = Gson()

        // A missing file yields an empty list, and any other failure, such as malformed JSON, is
        // logged and also yields an empty list. Gson returns null for empty content, and the elvis
        // turns that into an empty list too.
        val internalData = try {
            val jsonString =
                openFileInput("data_json.txt").bufferedReader().use { it.readText() }
            // The anonymous TypeToken subclass keeps List<DataModel> available at runtime, so Gson
            // builds DataModel elements instead of generic maps.
            val listType = object : TypeToken<List<DataModel>>() {}.type
            gson.fromJson<List<DataModel>>(jsonString, listType) ?: emptyList<DataModel>()
        } catch (e: FileNotFoundException) {
            emptyList<DataModel>()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList<DataModel>()
        }

        // Copies into a mutable ArrayList, so later code can add to or remove from dataList.
        dataList = ArrayList(internalData)
    }

    // Inflates the layout and fails if a required view is missing.
    override fun createBinding(): ActivityViewBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_view, null, false)
        // id always holds the view being looked up, so when a check fails the message names that
        // view. For example, if btnDelete is absent, id is R.id.btnDelete when control falls out
        // of the nested ifs.
        var id = R.id.actionBar
        // actionBar and layoutBottom are required to exist but are not passed to the binding.
        if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
            id = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (btnBack != null) {
                id = R.id.btnDelete
                val btnDelete = ViewBindings.findChildViewById<ImageView>(view, id)
                if (btnDelete != null) {
                    id = R.id.btnDownload
                    val btnDownload = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (btnDownload != null) {
                        id = R.id.btnShare
                        val btnShare = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (btnShare != null) {
                            id = R.id.flNativeCollab
                            val flNativeCollab = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (flNativeCollab != null) {
                                id = R.id.imvImage
                                val imvImage = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (imvImage != null) {
                                    id = R.id.imvImageCat
                                    val imvImageCat = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (imvImageCat != null) {
                                        id = R.id.layoutBottom
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                            // A root that is not a ConstraintLayout throws
                                            // ClassCastException here rather than the
                                            // NullPointerException below.
                                            val root = view as ConstraintLayout
                                            id = R.id.txtDownload
                                            val txtDownload = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (txtDownload != null) {
                                                id = R.id.txtShare
                                                val txtShare = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (txtShare != null) {
                                                    id = R.id.txtTitle
                                                    val txtTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (txtTitle != null) {
                                                        // Arguments are positional and must follow
                                                        // ActivityViewBinding's constructor order.
                                                        return ActivityViewBinding(
                                                            flNativeCollab, btnBack, btnDelete, imvImage, imvImageCat,
                                                            btnDownload, btnShare, txtDownload, txtShare, txtTitle, root
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Back and share use setOnSafeClickListener, while delete and download use the plain
     * setOnClickListener.
     */
    override fun bindListeners() {
        binding.btnBack.setOnSafeClickListener {
            ViewUtils.handleBack(this)
        }

        binding.btnDelete.setOnClickListener {
            // Delete passes 0 and download passes 1 to the same listener class; a new listener
            // object is built on every click.
            ViewButtonClickListener(this, 0).onClick(it)
        }

        binding.btnDownload.setOnClickListener {
            ViewButtonClickListener(this, 1).onClick(it)
        }

        binding.btnShare.setOnSafeClickListener {
            // A new handler with code 1 is built and invoked on each share click.
            ViewClickHandler(this, 1).invoke(it)
        }
    }

    /**
     * super is not called, so the system back press does exactly what btnBack does.
     */
    override fun onBackPressed() {
        ViewUtils.handleBack(this)
    }

    /**
     * Android follows onRestart with onResume, so ViewUtils.onScreenResumed runs in both on a
     * return from stop.
     */
    override fun onRestart() {
        super.onRestart()
        AdManager.getInstance().loadCollapsibleNative(this, getString(R.string.native_collap_detail), binding.flNativeCollab)
        ViewUtils.onScreenResumed(this)
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.onScreenResumed(this)
    }

    /**
     * Pairs with the onScreenResumed calls in onResume and onRestart.
     */
    override fun onStop() {
        super.onStop()
        ViewUtils.onScreenStopped(this)
    }

    /** The design flag and the share copy under the names the load step uses. */
    var isDs: Boolean
        get() = fromIntent
        set(value) {
            fromIntent = value
        }

    var sharedFile: File?
        get() = cacheFile
        set(value) {
            cacheFile = value
        }
}
