/*
 * Runs the screen where a character is put together on a canvas, with tabs for saved characters,
 * stickers, backgrounds, text colours and fonts. Each button and adapter hook gets a small
 * listener object built from this activity and a number. The select methods rebuild the view
 * model's lists with copy(isSelected = ...) and then push the new lists into the matching
 * adapters, so the view model holds the selection state and the adapters only show it. Images are
 * decoded on an IO coroutine and handed to views on the main thread. The isEdited flag decides
 * whether leaving the screen asks for confirmation first, and many later members are aliases for
 * the same fields and adapters.
 */
package com.velvavo.cutecat.emojicat.sticker.ui.add_character

import android.content.Context
import app.adapter.FontAdapter
import app.adapter.StickerListAdapter
import app.adapter.TextColorAdapter
import addcharacter.ActivityCallback
import addcharacter.ActivityClickListener
import addcharacter.ActivityItemCallback
import addcharacter.ActivityTask
import addcharacter.BindingClickListener
import addcharacter.CharacterColorViewModel
import addcharacter.ExitCancelListener
import addcharacter.ExitConfirmAction
import addcharacter.KeyboardLayoutListener
import addcharacter.TextDoneListener
import addcharacter.TextFocusListener
import addcharacter.TextInputWatcher
import ads.AdManager
import addcharacter.EditorState
import addcharacter.SelectionState
import addcharacter.launchApplyDrawableJobs
import android.view.View
import android.widget.ImageView
import app.network.ColorPalette
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.AddBackgroundModel
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.model.draw.Draw
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.BindingAction
import common.CallbackAdapter
import common.TabClickListener
import app.network.AppSettings
import core.FontProvider
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAddCharacterBinding
import databinding.DialogConfirmBinding
import dialog.ui.AlertDialogHolder
import dialog.NetworkDialog
import dialog.ui.ProgressDialog
import app.sticker.adapter.BackgroundColorAdapter
import app.sticker.adapter.BackgroundImageAdapter
import app.sticker.adapter.CategoryBackgroundImageAdapter
import app.sticker.adapter.CategoryStickerAdapter
import app.sticker.adapter.StickerAdapter
import app.sticker.tasks.ValueProvider
import helper.ViewUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.KeyboardUtils
import java.io.FileNotFoundException

/**
 * Hilt generates the Hilt_AddCharacterActivity base class. Its type parameter is the binding type
 * that inflateBinding returns.
 */
@AndroidEntryPoint
class AddCharacterActivity : Hilt_AddCharacterActivity<ActivityAddCharacterBinding>() {
    /**
     * Reading loading goes through !!, so it throws a NullPointerException until this field has
     * been assigned.
     */
    var progressDialog: ProgressDialog? = null

    val viewModel: CharacterColorViewModel by viewModels()
    var backgroundItems = ArrayList<AddBackgroundModel>()
    var selectedPosition: Int? = null
    var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
    /**
     * setupTabListeners only gives a listener to the entries already in this list when
     * setupListeners runs. Tabs added later get no click listener.
     */
    var tabLayouts = ArrayList<RelativeLayout>()
    var stickerItems = ArrayList<AddBackgroundModel>()
    var textItems = ArrayList<AddBackgroundModel>()
    /**
     * When true, handleBack shows the exit dialog instead of closing. hasChanges and isChanged
     * read and write this same field.
     */
    var isEdited = false
    var showBackground = true
    /**
     * Holds the Draw from the last loadDrawing. It is replaced only on the main thread, at the
     * same moment as drawView.drawing.
     */
    var draw: Draw? = null
    /**
     * The adapters are created lazily on first access. This one shows viewModel.characters, which
     * onRestart and onDataLoaded fill.
     */
    val stickerListAdapter: StickerListAdapter by lazy { StickerListAdapter(this) }

    val categoryStickerAdapter by lazy { CategoryStickerAdapter(this) }

    /**
     * The result of ValueProvider(...).invoke() is cast when first accessed. A value of another
     * type throws ClassCastException at that point rather than at construction.
     */
    val stickerAdapter by lazy { ValueProvider(3).invoke() as StickerAdapter }

    private val categoryBackgroundImageAdapter by lazy { CategoryBackgroundImageAdapter(this) }

    val backgroundImageAdapter by lazy { ValueProvider(4).invoke() as BackgroundImageAdapter }

    private val backgroundColorAdapter by lazy { ValueProvider(5).invoke() as BackgroundColorAdapter }

    /**
     * This is a second pair of category and sticker adapters. It is fed from
     * viewModel.stickerGroups instead of stickerCategories, so its selection is kept apart from
     * the first pair.
     */
    private val categoryStickerAdapter1 by lazy { CategoryStickerAdapter(this) }

    private val stickerAdapter1 by lazy { ValueProvider(6).invoke() as StickerAdapter }

    /**
     * Starts as the value of the first font. An empty font list would throw
     * IndexOutOfBoundsException while the activity is being constructed.
     */
    var selectedFont: Int = FontProvider.getFonts()[0].value
    val fontAdapter: FontAdapter by lazy { ValueProvider(2).invoke() as FontAdapter }

    val history = ArrayList<Any>()
    val textColorAdapter by lazy { ValueProvider(1).invoke() as TextColorAdapter }

    override fun onInject() {
    }

    override fun onAfterInject() {
        // The network check runs straight after injection. It either continues through the
        // available-network task or shows the retry dialog.
        checkConnection()
    }

    override fun inflateBinding(): ActivityAddCharacterBinding {
        return ActivityAddCharacterBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Every listener object is given this activity (and sometimes the binding) together with a
     * number. The same listener class is reused with different numbers for different controls.
     */
    override fun setupListeners() {
        binding.apply {
            // btnMusic, btnReset, btnBack and btnLock use AppSettings.setOnSafeClickListener. The
            // other buttons use a plain setOnClickListener.
            AppSettings.setOnSafeClickListener(btnMusic, BindingAction(5, this@AddCharacterActivity, this))
            btnHideView.setOnClickListener(ActivityClickListener(this@AddCharacterActivity, 0))
            layoutBottomRcv.setOnClickListener(ActivityClickListener(this@AddCharacterActivity, 1))
            AppSettings.setOnSafeClickListener(btnReset, ActivityCallback(this@AddCharacterActivity, 0))
            AppSettings.setOnSafeClickListener(btnBack, ActivityCallback(this@AddCharacterActivity, 1))
            btnSave.setOnClickListener(ActivityClickListener(this@AddCharacterActivity, 2))
            imvBg.setOnClickListener(ActivityClickListener(this@AddCharacterActivity, 3))
            AppSettings.setOnSafeClickListener(btnLock, ActivityCallback(this@AddCharacterActivity, 2))
        }
        // These run after the button listeners. The tab listeners depend on tabLayouts already
        // being filled at this point.
        setupTabListeners()
        setupStickerListeners()
        setupBackgroundListeners()
        setupTextListeners()
        setupColorListeners()
        setupFontListeners()
        setupEditTabListeners()
        setupTextEditListeners()
        setupKeyboardListeners()
    }

    private fun setupTabListeners() {
        val size = tabLayouts.size
        for (position in 0 until size) {
            // Each tab's listener gets its own index, so a click reports which tab was chosen.
            tabLayouts[position].setOnClickListener(TabClickListener(position, 1, this))
        }
    }

    private fun setupStickerListeners() {
        // Add uses an ActivityTask, while edit, delete and item clicks use ActivityCallback, so
        // the hooks take different callback shapes.
        stickerListAdapter.onAddClick = ActivityTask(this, 2)
        stickerListAdapter.onEditClick = ActivityCallback(this, 7)
        stickerListAdapter.onDeleteClick = ActivityCallback(this, 6)
        stickerListAdapter.onItemClick = ActivityCallback(this, 8)
        categoryStickerAdapter.onItemClick = ActivityCallback(this, 9)
        stickerAdapter.onItemClick = ActivityCallback(this, 10)
    }

    private fun setupBackgroundListeners() {
        categoryBackgroundImageAdapter.onItemClick = ActivityCallback(this, 11)
        // Both background adapters split plain item clicks (ActivityItemCallback) from their pick
        // action (ActivityTask).
        backgroundImageAdapter.onItemClick = ActivityItemCallback(this, 1)
        backgroundImageAdapter.onPickClick = ActivityTask(this, 5)
        backgroundColorAdapter.onItemClick = ActivityItemCallback(this, 2)
        backgroundColorAdapter.onPickClick = ActivityTask(this, 3)
    }

    private fun setupTextListeners() {
        // The second sticker pair gets its own callback numbers, separate from the first pair's 9
        // and 10.
        categoryStickerAdapter1.onItemClick = ActivityCallback(this, 3)
        stickerAdapter1.onItemClick = ActivityCallback(this, 4)
    }

    private fun setupColorListeners() {
        textColorAdapter.onColorClick = ActivityItemCallback(this, 0)
    }

    private fun setupFontListeners() {
        fontAdapter.onFontClick = ActivityCallback(this, 5)
    }

    private fun setupEditTabListeners() {
        binding.apply {
            btnImage.setOnClickListener(BindingClickListener(this, this@AddCharacterActivity, 0))
            btnColor.setOnClickListener(BindingClickListener(this, this@AddCharacterActivity, 1))
        }
        // The done-text button also goes through the safe click helper, unlike btnImage and
        // btnColor above.
        AppSettings.setOnSafeClickListener(binding.btnDoneText, ActivityCallback(this, 12))
    }

    private fun setupTextEditListeners() {
        binding.apply {
            // The text field gets three hooks: every text change, focus changes, and the
            // keyboard's editor action.
            edtText.addTextChangedListener(TextInputWatcher(this@AddCharacterActivity, 0))
            edtText.onFocusChangeListener = TextFocusListener(this@AddCharacterActivity, 0)
            edtText.setOnEditorActionListener(TextDoneListener(this@AddCharacterActivity))
        }
    }

    private fun setupKeyboardListeners() {
        // This listener runs on every global layout pass of the root view, not just once.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))
    }

    /**
     * The device counts as online only if it has an active network that reports
     * NET_CAPABILITY_INTERNET. That capability says nothing about whether the connection has been
     * validated.
     */
    fun checkConnection() {
        val onNetworkAvailable = ActivityTask(this, 0)
        val onNetworkUnavailable = ActivityTask(this, 1)
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        var isConnected = false
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        if (isConnected) {
            // The method returns here, so the dialog below only appears when the device is
            // offline.
            onNetworkAvailable.invoke()
            return
        }
        val networkDialog = NetworkDialog(this)
        networkDialog.show()
        // The retry hook wraps the unavailable-network task. onNetworkAvailable is never invoked
        // from this offline branch.
        networkDialog.onRetry = CallbackAdapter(onNetworkUnavailable, 7)
    }

    /**
     * The keyboard is hidden and focus cleared before anything else, so no text edit stays open
     * behind the dialog or after closing.
     */
    fun handleBack() {
        KeyboardUtils.hideKeyboard(this)

        binding.edtText.clearFocus()
        if (isEdited) {
            val exitDialog = AlertDialogHolder(
                this,
                R.string.exit,
                R.string.haven_t_saved_it_yet_are_you_sure_to_exit,
                R.string.exit
            )
            AppSettings.prepareScreen(this)
            exitDialog.show()
            // The holder's binding is cast to DialogConfirmBinding. A holder built with any other
            // binding would throw ClassCastException here.
            val btnFunction = (exitDialog.binding as DialogConfirmBinding).btnFunction
            AppSettings.setOnSafeClickListener(btnFunction, ExitConfirmAction(exitDialog, this, 0))
            (exitDialog.binding as DialogConfirmBinding).btnCancel.setOnClickListener(ExitCancelListener(exitDialog, this, 0))
            // Returning leaves the activity open. Confirming or cancelling is handled by the two
            // listeners just set.
            return
        }
        // The shared data model is cleared before the activity closes.
        AppSettings.dataModel = null
        ViewUtils.closeActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 103 carries a picked content URI. It becomes the canvas background, and
        // selectBackground(0) then marks the first item of every background category.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            loadImage(data?.data.toString())
            selectBackground(0)
            return
        }
        // A drawing or permission result only counts with RESULT_OK and an intent. Its
        // EDIT_CAT_SUCCESS_KEY extra is a path that is placed on the canvas, and a missing extra
        // is ignored.
        if ((requestCode == AppSettings.DRAW_REQUEST_CODE || requestCode == AppSettings.PERMISSION_REQUEST_CODE) && resultCode == RESULT_OK && data != null) {
            data.getStringExtra(AppSettings.EDIT_CAT_SUCCESS_KEY)?.let {
                addImage(it)
            }
        }
    }

    override fun onBackPressed() {
        // Sending system back to handleBack makes it show the same unsaved-changes dialog as
        // btnBack.
        handleBack()
    }

    override fun onRestart() {
        var characters: List<DataModel> = emptyList()
        super.onRestart()
        AdManager.getInstance().loadNativeCollap(this, getString(R.string.native_collap_addcat), binding.flNativeCollab)
        ViewUtils.resumeMusic(this)
        ViewUtils.updateMusicButton(this, binding.btnMusic)
        try {
            // Reads data_json.txt from the app's private files directory. A missing file lands in
            // the FileNotFoundException branch and leaves the list empty.
            val json = openFileInput("data_json.txt").bufferedReader().use { it.readText() }
            val type = object : TypeToken<List<DataModel>>() {}.type
            // Gson returns null for empty JSON text, and in that case the empty default list is
            // kept.
            val result: List<DataModel>? = Gson().fromJson(json, type)
            if (result != null) {
                characters = result
            }
        } catch (e: FileNotFoundException) {
            // No saved characters yet
        } catch (e: Exception) {
            // Any other read or parse error is printed and the list stays empty, so the screen
            // shows no saved characters instead of crashing.
            e.printStackTrace()
        }
        // AppSettings.dataModels gets a new ArrayList built from the loaded list. The view model
        // and the adapter are then pointed at it.
        AppSettings.dataModels = characters.toCollection(ArrayList())
        viewModel.characters.clear()
        viewModel.characters = AppSettings.dataModels
        stickerListAdapter.setItems(viewModel.characters)
    }

    override fun onResume() {
        super.onResume()
        // Music resumes here and in onRestart, and onStop pauses it.
        ViewUtils.resumeMusic(this)
    }

    /**
     * Decoding runs on IO and the bitmap is set on Main. If openInputStream returns null the
     * bitmap stays null and setImageBitmap(null) clears the background.
     */
    fun loadImage(path: String) {
        var bitmap: Bitmap? = null
        AppSettings.prepareScreen(this)
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        CoroutineScope(SupervisorJob() + Dispatchers.IO + handler).launch {
            bitmap = contentResolver.openInputStream(Uri.parse(path))?.use { BitmapFactory.decodeStream(it) }
            withContext(Dispatchers.Main) {
                binding.imvBg.setImageBitmap(bitmap)
            }
        }
        // This runs right after launch, before the decode has finished.
        ViewUtils.onLoadStarted(this)
    }

    override fun onStop() {
        super.onStop()
        ViewUtils.pauseMusic(this)
        Log.d("AppLog", "onStop")
    }

    fun loadDrawing(path: String) {
        var bitmap: Bitmap? = null
        var drawing: Draw? = null
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        CoroutineScope(SupervisorJob() + Dispatchers.IO + handler).launch {
            // decodeFile reads the file into a bitmap on the IO thread.
            bitmap = BitmapFactory.decodeFile(path)
            // Reuses the current Draw when there is one. It is changed and the field replaced only
            // on Main, together with the view, so both always point to the same object. decodeFile
            // returns null for an unreadable file.
            withContext(Dispatchers.Main) {
                drawing = (draw ?: Draw()).apply {
                    setDrawing(bitmap)
                    setPathDraw(path)
                }
                draw = drawing
                binding.drawView.drawing = drawing
                binding.drawView.invalidate()
            }
        }
        ViewUtils.onLoadStarted(this)
    }

    /**
     * Only the view's drawing is cleared. The draw field keeps its object, and btnLock is hidden.
     */
    fun resetDrawing() {
        val drawView = binding.drawView
        drawView.drawing = null
        drawView.invalidate()
        val btnLock = binding.btnLock
        ViewUtils.gone(btnLock)
    }

    /**
     * -2 only refreshes the colour adapter and -1 resets the selection. Any other position marks
     * one colour and clears every background item, for example position 2 of five colours gives
     * F,F,T,F,F.
     */
    fun selectColor(position: Int) {
        if (position != -2) {
            if (position != -1) {
                val viewModel = viewModel
                viewModel.colors = viewModel.colors.mapIndexed { index, model ->
                    model.copy(isSelected = index == position)
                }
                viewModel.backgroundCategories = viewModel.backgroundCategories.map { model ->
                    model.copy(items = model.items.map { it.copy(isSelected = false) })
                }
            } else {
                viewModel.resetSelection()
            }
        }
        backgroundColorAdapter.setItems(viewModel.colors)
    }

    /**
     * Index 0 marks item 0 in every category. Any other index marks that item only in the selected
     * category, so with category 1 and index 3 only category 1's item 3 ends up true.
     */
    fun selectBackground(index: Int) {
        val viewModel = viewModel
        viewModel.backgroundCategories = viewModel.backgroundCategories.mapIndexed { categoryIndex, model ->
            model.copy(items = model.items.mapIndexed { itemIndex, item ->
                when {
                    index == 0 -> item.copy(isSelected = itemIndex == 0)
                    categoryIndex == viewModel.selectedBackgroundCategory -> item.copy(isSelected = itemIndex == index)
                    else -> item.copy(isSelected = false)
                }
            })
        }
        viewModel.resetSelection()
        // The adapter shows only the items of the selected category, taken after the flags were
        // rebuilt.
        backgroundImageAdapter.setItems(this.viewModel.backgroundCategories[this.viewModel.selectedBackgroundCategory].items)
    }

    fun selectBackgroundCategory(position: Int) {
        val viewModel = viewModel
        // The category index is stored before the flags are rebuilt. Later calls to
        // selectBackground and selectBackground(0) use it.
        viewModel.selectedBackgroundCategory = position
        viewModel.backgroundCategories = viewModel.backgroundCategories.mapIndexed { index, model ->
            model.copy(isSelected = index == position)
        }
        categoryBackgroundImageAdapter.setItems(this.viewModel.backgroundCategories)
        // Indexing with position throws for an out-of-range value. selectItem checks the range
        // before calling this.
        backgroundImageAdapter.setItems(this.viewModel.backgroundCategories[position].items)
    }

    fun selectSticker(position: Int) {
        val viewModel = viewModel
        viewModel.stickerGroups = viewModel.stickerGroups.mapIndexed { index, model ->
            model.copy(isSelected = index == position)
        }
        // The group flags and the group's items go to the second adapter pair only.
        categoryStickerAdapter1.setItems(this.viewModel.stickerGroups)
        stickerAdapter1.setItems(this.viewModel.stickerGroups[position].items)
    }

    fun selectStickerCategory(position: Int) {
        val viewModel = viewModel
        viewModel.stickerCategories = viewModel.stickerCategories.mapIndexed { index, model ->
            model.copy(isSelected = index == position)
        }
        categoryStickerAdapter.setItems(this.viewModel.stickerCategories)
        // The same pattern as selectSticker, but over stickerCategories and the first adapter
        // pair.
        stickerAdapter.setItems(this.viewModel.stickerCategories[position].items)
    }

    // The same state and actions under the names the editor's classes (addcharacter/*, the
    // merged tasks) use.

    var loading: ProgressDialog
        get() = progressDialog!!
        set(value) {
            progressDialog = value
        }

    /** The colour of the next text draw. */
    var textColor: Int? = null

    /**
     * fontValue and fontName both read and write selectedFont, so setting one also changes the
     * other.
     */
    var fontValue: Int
        get() = selectedFont
        set(value) {
            selectedFont = value
        }

    var fontName: Int
        get() = selectedFont
        set(value) {
            selectedFont = value
        }

    var hasChanges: Boolean
        get() = isEdited
        set(value) {
            isEdited = value
        }

    var isChanged: Boolean
        get() = isEdited
        set(value) {
            isEdited = value
        }

    /** The margins of the bottom panel, raised above the keyboard while typing a text. */
    var layoutParams: ViewGroup.MarginLayoutParams
        get() = marginLayoutParams!!
        set(value) {
            marginLayoutParams = value
        }

    /**
     * This goes through layoutParams, so it shares marginLayoutParams and throws the same way when
     * that is unset.
     */
    var controlPanelParams: ViewGroup.MarginLayoutParams
        get() = layoutParams
        set(value) {
            layoutParams = value
        }

    var controlViews = ArrayList<View>()
    var isCompactMode = false
    /**
     * There is one EditorState per activity, and getEditorState always returns this same instance.
     */
    private val editorState = EditorState()

    fun getEditorState(): EditorState = editorState

    var tabViews = ArrayList<View>()
    /**
     * Returns the tabViews list itself, so changes made through either name show up in both.
     */
    val panelViews: ArrayList<View> get() = tabViews
    var tabIcons = ArrayList<ImageView>()
    val iconViews: ArrayList<ImageView> get() = tabIcons
    /**
     * Its selectedIndex is the open tab used by hideAllPanels and updateUi. selectionState and
     * getSelectionState both return this object.
     */
    private val selection = SelectionState()

    fun selectionState(): SelectionState = selection

    fun getSelectionState(): SelectionState = selection

    /** True while the bottom panel is collapsed. */
    var hasPendingChange = false

    /** The draw selected on the canvas. */
    val currentDraw: Draw? get() = binding.drawView.currentDraw

    fun viewModel(): CharacterColorViewModel = viewModel

    val characterAdapter: StickerListAdapter get() = stickerListAdapter

    fun getItemAdapter(): StickerListAdapter = stickerListAdapter

    @JvmName("stickerListAdapterOf")
    fun getStickerListAdapter(): StickerListAdapter = stickerListAdapter

    @JvmName("textColorAdapterOf")
    fun getTextColorAdapter(): TextColorAdapter = textColorAdapter

    /**
     * The first three map to the first sticker adapter, the background category adapter and the
     * colour adapter. The extra ones map to the second sticker pair.
     */
    val categoryItemAdapter: StickerAdapter get() = stickerAdapter
    val categoryPartAdapter: CategoryBackgroundImageAdapter get() = categoryBackgroundImageAdapter
    val categoryOptionAdapter: BackgroundColorAdapter get() = backgroundColorAdapter
    val extraStickerAdapter: CategoryStickerAdapter get() = categoryStickerAdapter1
    val extraItemAdapter: StickerAdapter get() = stickerAdapter1

    fun selectBackgroundImage(index: Int) = selectBackground(index)

    fun loadBackgroundCategory(position: Int) = selectBackgroundCategory(position)

    /**
     * The names cross over: loadPartItems selects a sticker category, and loadPartCategory selects
     * a sticker group.
     */
    fun loadPartItems(position: Int) = selectStickerCategory(position)

    fun loadPartCategory(position: Int) = selectSticker(position)

    /** After a cat lands on the canvas: each list goes back to its first category. */
    fun selectCategory(position: Int) {
        // The range check turns an empty list or a bad index into a no-op, while a direct
        // selectStickerCategory call would throw.
        if (position in viewModel.stickerCategories.indices) selectStickerCategory(position)
    }

    /**
     * Same guard for background categories before selectBackgroundCategory.
     */
    fun selectItem(position: Int) {
        if (position in viewModel.backgroundCategories.indices) selectBackgroundCategory(position)
    }

    /**
     * Same guard for sticker groups before selectSticker.
     */
    fun selectLayer(position: Int) {
        if (position in viewModel.stickerGroups.indices) selectSticker(position)
    }

    /** The chosen background image (a URL) fills the canvas background. */
    fun setBackgroundImage(url: String) {
        // Glide loads the image asynchronously into imvBg, and Glide.with(activity) ties the
        // request to this activity's lifecycle.
        Glide.with(this).load(url).into(binding.imvBg)
    }

    /** Puts the image at path (a saved cat or a sticker URL) on the canvas as a new draw. */
    fun addImage(path: String) {
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        CoroutineScope(SupervisorJob() + Dispatchers.IO + handler).launch {
            // Passes the coroutine, two new empty Ref.ObjectRef holders, this activity and the
            // path to launchApplyDrawableJobs.
            launchApplyDrawableJobs(this, Ref.ObjectRef(), this@AddCharacterActivity, path, Ref.ObjectRef())
        }
    }

    /** Collapses the bottom panel; the open tab shows its plain icon. */
    fun hideAllPanels() {
        // Returns early while no tab icons exist, so the indexing below cannot fail on an empty
        // list.
        if (tabIcons.isEmpty()) return
        ViewUtils.collapse(binding.panel)
        // selection.selectedIndex indexes both tabIcons and ColorPalette.itemIconsOn, so both
        // lists must cover every tab index.
        tabIcons[selection.selectedIndex].setImageResource(ColorPalette.itemIconsOn[selection.selectedIndex])
        hasPendingChange = true
        // hasPendingChange is set first, so updateUi records the open tab as -1.
        updateUi()
    }

    /** The open tab follows the panel; leaving the text tab closes the keyboard. */
    fun updateUi() {
        // -1 means no panel is open. For example, after a collapse currentTab is -1, which is not
        // 4, so the keyboard is hidden.
        viewModel.currentTab = if (hasPendingChange) -1 else selection.selectedIndex
        if (viewModel.currentTab != TEXT_TAB) {
            KeyboardUtils.hideKeyboard(this)
            binding.edtText.clearFocus()
        }
    }

    fun clearSelection() = binding.drawView.clearSelection()

    /** Before the custom editor opens to edit a cat: panels closed, music kept on. */
    fun prepareCustomScreen() {
        hideAllPanels()
        // Sets the shared sound flag before the editor screen opens.
        AppSettings.soundEnabled = true
    }

    /** Shows the loaded lists: cats, colours, and the first sticker, background and bubble category. */
    fun onDataLoaded() {
        // selectColor(-2) only redraws the colours without changing flags. Each category selection
        // after it is skipped when its list is empty.
        stickerListAdapter.setItems(viewModel.characters)
        selectColor(-2)
        selectCategory(0)
        selectItem(0)
        selectLayer(0)
    }

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * updateUi compares viewModel.currentTab with this index to keep the keyboard open only
         * while the text tab is showing.
         */
        const val TEXT_TAB = 4
    }
}
