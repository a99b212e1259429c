/*
 * Shows two lists, saved cats and saved design images, with ads, a music button and back
 * navigation around them. The cat list comes from a JSON array in data_json.txt in internal
 * storage. Gson parses it into DataModel objects, which are then mirrored into
 * AppSettings.pendingItems. The design list is built from the files under
 * filesDir/AppSettings.DESIGN_NAME. initializeScreen builds both lists once, and onRestart reads
 * both again so that changes made on other screens appear. Clicks go to small action objects that
 * call back into this activity, and isMyDesignMode picks the list that deleteSelected and the
 * empty-state layout work on.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import app.adapter.MyCatAdapter
import app.adapter.MyDesignAdapter
import app.binding.AlbumBinding
import app.binding.TitleContentBinding
import app.config2.AdViewModel
import app.network.AppSettings
import app.network.AppSettings.setOnSafeClickListener
import app.sticker.tasks.AlbumActionHandler
import app.sticker.tasks.CaseClickLambda
import app.sticker.tasks.DialogClickListener2
import app.sticker.tasks.ClickAction
import app.sticker.tasks.DeleteConfirmAction
import app.sticker.tasks.DeleteSelectedCoroutine
import app.sticker.tasks.DesignFileFilter
import app.sticker.tasks.DialogClickListener
import app.sticker.tasks.LastModifiedComparator
import app.sticker.tasks.ShareStickerAction
import app.sticker.tasks.TabClickListener
import app.sticker.tasks.ViewClickDispatcher
import ads.AdManager
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dialog.ui.AlertDialogHolder
import dialog.ui.DownloadDialog
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import utils.bindMusicButton
import utils.enableMarquee
import utils.finishScreen
import utils.gone
import utils.invisible
import utils.onScreenResume
import utils.onScreenStop
import utils.showToast
import utils.visible

class AlbumActivity : Hilt_AlbumActivity<AlbumBinding>() {

    /**
     * False means the cat tab is in effect; deleteSelected and onRestart branch on it, and it
     * starts false.
     */
    var isMyDesignMode = false
    /**
     * Set in initializeScreen when the launching intent carries AppSettings.FROM_SUCCESS_KEY;
     * goBack then opens HomeActivity instead of finishing.
     */
    var openedFromHome = false

    val viewModel: AdViewModel by viewModels()

    /**
     * Built on first use from ShareStickerAction with case 0; the cast throws ClassCastException
     * if that call returns anything other than a MyCatAdapter.
     */
    val catAdapter: MyCatAdapter by lazy { ShareStickerAction(this, 0).invoke() as MyCatAdapter }

    val designAdapter: MyDesignAdapter by lazy { ShareStickerAction(this, 1).invoke() as MyDesignAdapter }

    /**
     * After initializeScreen or onRestart this is the same list object as
     * AppSettings.pendingItems, so a change made through either reference is seen by both.
     */
    var catItems = arrayListOf<DataModel>()
    /**
     * Absolute file paths, as returned by listDesignPaths.
     */
    var designItems = arrayListOf<String>()

    override fun createBinding(): AlbumBinding = AlbumBinding.inflate(layoutInflater)

    override fun onPrepareAds() {
    }

    override fun initializeScreen() {
        AdManager.getInstance().loadCollapsibleBanner(this, getString(R.string.banner_collap_album), "top")
        AdManager.getInstance().loadNativeCollapsible(this, getString(R.string.native_collap_album), binding.flNativeCollab)

        binding.txtTitle.enableMarquee()

        binding.txtWhatsapp.enableMarquee()
        binding.txtTelegram.enableMarquee()

        var list: List<DataModel> = emptyList()
        val sharedPreferences = this.getSharedPreferences("CrashPhatNuaTaoXemNao", Context.MODE_PRIVATE)
        val gson = Gson()
        val file = File(this.filesDir, "data_json.txt")
        // On first launch an empty file is created; Gson returns null for that empty text, and the
        // elvis below turns the null into an empty list.
        if (!file.exists()) {
            file.createNewFile()
        }
        try {
            val inputStream: InputStream = this.openFileInput("data_json.txt")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
            // use closes the reader, and with it the stream, even when reading throws.
            val readText = bufferedReader.use<BufferedReader, String> { it.readText() }
            // The anonymous TypeToken subclass keeps the generic List<DataModel> type that erasure
            // would lose, so Gson builds DataModel elements rather than maps.
            val json: Type = object : TypeToken<List<DataModel>>() {}.type
            list = gson.fromJson<List<DataModel>>(readText, json) ?: emptyList()
        } catch (ex: FileNotFoundException) {
            // a missing file leaves the list empty
        } catch (e: Exception) {
            // Any other failure, such as malformed JSON, is printed and leaves list empty.
            e.printStackTrace()
        }
        val dataModels: List<DataModel> = list
        // Copies the parsed list into a new mutable ArrayList that the adapter and other screens
        // share.
        AppSettings.pendingItems = dataModels.toCollection(ArrayList())

        catItems = AppSettings.pendingItems
        designItems = listDesignPaths()

        // Only the cat list is checked here because isMyDesignMode starts false, so the cat tab is
        // the one shown first.
        if (catItems.isEmpty()) {
            binding.layoutNoItem.visible()
            binding.layoutBottom.invisible()
        } else {
            binding.layoutNoItem.gone()
            binding.layoutBottom.visible()
        }

        if (intent.getStringExtra(AppSettings.FROM_SUCCESS_KEY) != null) {
            openedFromHome = true
        }

        binding.rcvMyCat.apply {
            adapter = catAdapter
            // With no item animator, setItems redraws the rows without change animations.
            itemAnimator = null
        }
        catAdapter.setItems(catItems)

        binding.rcvMyDesign.apply {
            adapter = designAdapter
            itemAnimator = null
        }
        designAdapter.setItems(designItems)

        bindMusicButton(binding.btnMusic)
    }

    /**
     * Returns the absolute paths of the files in the design folder that pass DesignFileFilter, in
     * LastModifiedComparator order. A missing folder, a plain file at that path, or a null from
     * listFiles gives an empty list.
     */
    fun listDesignPaths(): ArrayList<String> {
        val designRoot = File(filesDir, AppSettings.DESIGN_NAME)
        if (designRoot.exists() && designRoot.isDirectory) {
            val files = designRoot.listFiles(DesignFileFilter())
            val list: List<File> = if (files != null) {
                val sorted = files.sortedWith(LastModifiedComparator())
                sorted
            } else emptyList()
            return list.map { it.absolutePath }.toCollection(ArrayList())
        }
        return ArrayList()
    }

    /**
     * Each listener object gets this activity and an integer case that selects its action; the cat
     * adapter and the design adapter get separate case numbers for delete and edit.
     */
    override fun bindListeners() {
        binding.btnBack.setOnSafeClickListener(AlbumActionHandler(this, 6))
        binding.btnMusic.setOnSafeClickListener(CaseClickLambda(0, this, binding))
        binding.btnDownload.setOnClickListener(ViewClickDispatcher(this, 0))
        binding.btnTelegram.setOnSafeClickListener(AlbumActionHandler(this, 7))
        binding.btnWhatsApp.setOnSafeClickListener(AlbumActionHandler(this, 8))
        binding.btnMyCat.setOnClickListener(TabClickListener(this, binding, 1))
        binding.btnMyDesign.setOnClickListener(TabClickListener(this, binding, 0))
        catAdapter.onDeleteListener = AlbumActionHandler(this, 1)
        catAdapter.onEditListener = AlbumActionHandler(this, 2)
        catAdapter.onPreviewListener = AlbumActionHandler(this, 3)
        designAdapter.onEditListener = AlbumActionHandler(this, 4)
        designAdapter.onDeleteListener = AlbumActionHandler(this, 5)
    }

    /**
     * Computed again on each read. It collects the non-null pathInternal of every cat, then wraps
     * each file that still exists in a content URI from FileProvider. The authority is the package
     * name plus .fileprovider. For example, three cats, one with a null path and one whose file is
     * gone, give one URI.
     */
    val shareUris: ArrayList<Uri>
        get() {
            val uris = ArrayList<Uri>()
            val paths = ArrayList<String>()
            val iterator = catItems.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                item.pathInternal?.let { paths.add(it) }
            }
            val authority = this.packageName + ".fileprovider"
            val pathIterator = paths.iterator()
            while (pathIterator.hasNext()) {
                val path = pathIterator.next()
                val file = File(path)
                if (file.exists()) {
                    val uriForFile = FileProvider.getUriForFile(this, authority, file)
                    uris.add(uriForFile)
                }
            }
            return uris
        }

    /**
     * Back presses share goBack with the back button.
     */
    override fun onBackPressed() {
        goBack()
    }

    /**
     * Only request code 999 is handled. Deletion runs only when every result is
     * PackageManager.PERMISSION_GRANTED (0). A denial, or an empty result array, which the
     * platform gives when the request is interrupted, instead adds one to the value kept through
     * AppSettings.saveStorageKey.
     */
    override fun onRequestPermissionsResult(i: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(i, permissions, grantResults)
        if (i != 999) {
            return
        }
        if (grantResults.isNotEmpty()) {
            var granted = true
            for (result in grantResults) {
                if (result != 0) {
                    granted = false
                    break
                }
            }
            if (granted) {
                deleteSelected()
            } else {
                AppSettings.saveStorageKey(this, AppSettings.getStorageKey(this) + 1)
            }
        } else {
            AppSettings.saveStorageKey(this, AppSettings.getStorageKey(this) + 1)
        }
    }

    /**
     * Runs on return to this screen after onStop. It reloads the native ad, clears
     * AppSettings.dataModel and rebuilds both lists from storage. Unlike initializeScreen it does
     * not create the JSON file, so a missing file ends in the FileNotFoundException branch with an
     * empty list.
     */
    override fun onRestart() {
        var list: List<DataModel> = emptyList()
        super.onRestart()
        AdManager.getInstance().loadNativeCollapsible(this, getString(R.string.native_collap_album), binding.flNativeCollab)
        AppSettings.dataModel = null
        try {
            val inputStream: InputStream = this.openFileInput("data_json.txt")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
            val readText = bufferedReader.use<BufferedReader, String> { it.readText() }
            val gson = Gson()
            val json: Type = object : TypeToken<List<DataModel>>() {}.type
            list = gson.fromJson<List<DataModel>>(readText, json) ?: emptyList()
        } catch (ex: FileNotFoundException) {
            // a missing file leaves the list empty
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val dataModels: List<DataModel> = list
        AppSettings.pendingItems = dataModels.toCollection(ArrayList())

        catItems = AppSettings.pendingItems
        catAdapter.setItems(catItems)

        designItems = listDesignPaths()
        designAdapter.setItems(designItems)

        // Only the active tab's list decides here, as in initializeScreen.
        if (!isMyDesignMode) {
            // Empty list: the no-item layout shows, and the bottom bar turns invisible rather than
            // gone, so it still keeps its space.
            if (catItems.isEmpty()) {
                binding.layoutNoItem.visible()
                binding.layoutBottom.invisible()
            } else {
                binding.layoutNoItem.gone()
                binding.layoutBottom.visible()
            }
        } else {
            if (designItems.isEmpty()) {
                binding.layoutNoItem.visible()
                binding.layoutBottom.invisible()
            } else {
                binding.layoutNoItem.gone()
                binding.layoutBottom.visible()
            }
        }
        onScreenResume()
        bindMusicButton(binding.btnMusic)
    }

    override fun onResume() {
        super.onResume()
        onScreenResume()
    }

    override fun onStop() {
        super.onStop()
        onScreenStop()
    }

    /**
     * The dialog's binding is cast to TitleContentBinding to reach its views. firstText gets
     * DialogClickListener2 with case 0, and btnFunction hands path to DeleteConfirmAction, so
     * nothing is deleted unless that button is pressed.
     */
    fun showDeleteDialog(path: String) {
        val deleteDialog = AlertDialogHolder(this, R.string.delete, R.string.do_you_want_to_delete, R.string.delete)
        // The locale is loaded before show, so the dialog's strings are resolved in the app's
        // chosen language.
        AppSettings.loadLocale(this)
        deleteDialog.show()

        (deleteDialog.binding as TitleContentBinding).firstText.setOnClickListener(DialogClickListener2(0, deleteDialog, this))

        val btnFunction = (deleteDialog.binding as TitleContentBinding).btnFunction
        btnFunction.setOnSafeClickListener(DeleteConfirmAction(path, this, deleteDialog, 0))
    }

    /**
     * An empty list in the active tab only shows a toast. Otherwise a DownloadDialog is shown and
     * DeleteSelectedCoroutine runs on a new IO scope, with case 0 for cats and 1 for designs. The
     * handler prints any exception thrown in that coroutine.
     */
    fun deleteSelected() {
        if (!isMyDesignMode) {
            if (catItems.isEmpty()) {
                showToast(R.string.item_empty)
                return
            }
            val downloadDialog = DownloadDialog(false, this)
            AppSettings.loadLocale(this)
            downloadDialog.show()
            val errorHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
            // A fresh Job per call means each deletion runs in its own scope, independent of
            // earlier ones.
            val launchIO = CoroutineScope(Job() + Dispatchers.IO + errorHandler)
            launchIO.launch(block = DeleteSelectedCoroutine(this, downloadDialog, null, 0))
            return
        }

        if (designItems.isEmpty()) {
            showToast(R.string.item_empty)
            return
        }
        val downloadDialog = DownloadDialog(false, this)
        AppSettings.loadLocale(this)
        downloadDialog.show()
        val errorHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val launchIO = CoroutineScope(Job() + Dispatchers.IO + errorHandler)
        launchIO.launch(block = DeleteSelectedCoroutine(this, downloadDialog, null, 1))
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward and closes the activities
     * above it; AppSettings.backToHome is set before the start.
     */
    fun goBack() {
        if (openedFromHome) {
            val intent = Intent(this, HomeActivity::class.java)
            AppSettings.backToHome = true
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        } else {
            finishScreen()
        }
    }

    /** Asks, then deletes the saved cat or design at path (the album's delete action). */
    fun deleteSelected(path: String) = showDeleteDialog(path)

    /** The open tab, its lists and adapters under the names the merged steps use. */
    val isSecondTab: Boolean get() = isMyDesignMode
    val firstAdapter: MyCatAdapter get() = catAdapter
    val firstList: ArrayList<DataModel> get() = catItems
    val secondAdapter: MyDesignAdapter get() = designAdapter
    val secondList: ArrayList<String> get() = designItems

    /** The saved cats written as WhatsApp stickers, for a new pack (packs.PackRegistry). */
    fun loadStickers(): ArrayList<packs.Sticker> = packs.PackRegistry.writeStickers(this, catItems)

    /** WhatsApp's answer to the add-pack request (200): a refusal with a reason is shown. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancel that comes with an intent counts. The reason text itself is not shown,
        // only the fixed error string, and a cancel without validation_error shows nothing.
        if (requestCode == 200 && resultCode == RESULT_CANCELED && data != null) {
            val error = data.getStringExtra("validation_error")
            if (error != null) {
                showToast(R.string.error_adding_sticker_pack)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val DEFAULT_INDEX = 0
    }
}
