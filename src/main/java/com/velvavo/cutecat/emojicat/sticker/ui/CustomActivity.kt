/*
 * Drives the cat editor screen. It stacks 83 layer ImageViews, one per category id, over a row of
 * part tabs, and keeps four parallel 83-slot lists that record, for each category id, a chosen
 * index, a flag, a name and a path. Clicks go to task objects such as StickerTask,
 * ActivityClickLambda and CaseClickLambda, which receive this activity and read or write its state
 * through the alias properties near the end, so several names reach one backing field.
 * setListeners depends on initData having run, because until then layerViews is empty and no tab
 * gets a listener.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import ads.AdManager
import app.adapter.ColorAdapter
import app.adapter.NavCustomAdapter
import app.network.AppSettings
import app.binding.CustomBinding
import app.sticker.tasks.ActivityClickLambda
import app.sticker.tasks.BinaryLambda
import app.sticker.tasks.CaseClickLambda
import app.sticker.tasks.CustomActivityAction
import app.sticker.tasks.CustomActivityClickListener
import app.sticker.tasks.CustomClickListener
import app.sticker.tasks.LoadExceptionHandler
import app.sticker.tasks.StickerPackLoader
import app.sticker.tasks.StickerTask
import app.network.ColorPalette
import dialog.ui.AlertDialogHolder
import dialog.ui.ProgressDialog
import util.ViewUtils

import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import com.velvavo.cutecat.emojicat.sticker.model.CatModel
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.model.ItemColorModel
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel
import com.velvavo.cutecat.emojicat.sticker.model.LayerModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref
import views.LayerImageView

class CustomActivity : BaseActivity<CustomBinding>() {

    /**
     * The part tabs made by buildPartTabs. An index here is a tab position, and that position is
     * what CustomClickListener receives.
     */
    var layerViews: ArrayList<ImageView> = arrayListOf()
    /**
     * After initData this holds the layer views indexed by category id, not by their order in the
     * layout.
     */
    val pendingItems = arrayListOf<LayerImageView>()

    /**
     * The item strip, the colour strip and the bottom bar, in that order.
     */
    var toolbarViews: ArrayList<View> = arrayListOf()
    val historyItems = arrayListOf<CatModel>()
    var colorItems = arrayListOf<ArrayList<ItemNavCustomModel>>()

    /**
     * Equals mapLayerIndex(0), the category id of the first part position.
     */
    var defaultCategoryId = 19

    val itemAdapter by lazy {
        NavCustomAdapter(this)
    }

    val colorAdapter by lazy {
        ColorAdapter(this)
    }

    /**
     * Colour rows. resetParts marks the first swatch of each row as selected.
     */
    var layerIds = arrayListOf<ArrayList<ItemColorModel>>()
    /**
     * layerIndexes, layerVisibility, layerNames and layerPaths are parallel lists of 83 slots,
     * indexed by category id. resetParts walks layerIndexes.indices and indexes the other three
     * with the same i, so all four must keep the same length.
     */
    var layerIndexes = arrayListOf<Int>()
    var layerVisibility = arrayListOf<Boolean>()
    var layerNames = arrayListOf<String>()
    var currentFilePath = ""
    var layerPaths = arrayListOf<String>()
    var isFlipped = false
    var hasIntentFlag = false
    var isHidden = false

    var selectedTab = 0
    var selectedLayerIndex = 0

    var isMusicOn = false

    var currentModel: CatModel? = null

    var selectedColorIndex = INITIAL_STATE

    var isRandomized = false

    /**
     * Starts false because INITIAL_STATE is 0. The tasks read and write it as isEdited.
     */
    var isSaved = INITIAL_STATE == 1

    /**
     * Elements may be null. The tasks reach this list as listItemSelectedColor.
     */
    val savedItems = arrayListOf<Bitmap?>()

    override fun setupViews() {
    }

    override fun initData() {
        // The collapsible native ad goes into flNativeCollab. onRestart repeats this call.
        AdManager.getInstance()
            .loadNativeCollap(
                this,
                getString(R.string.native_collap_customzie),
                binding.flNativeCollab
            )
        // These 83 views are in part-position order. Position 0 is layerBody and position 25 is
        // layerTail.
        val layerImages = arrayListOf(
            binding.layerBody, binding.layerHead, binding.layerEar, binding.layerEar1,
            binding.layerLeftear, binding.layerRightear, binding.layerLeftear1, binding.layerRightear1,
            binding.layerLeftear2, binding.layerRightear2,
            binding.layerEye, binding.layerLefteye, binding.layerRighteye, binding.layerEyelash,
            binding.layerIris, binding.layerEyebrows,
            binding.layerMouth, binding.layerMouth1, binding.layerNose, binding.layerBlush,
            binding.layerWhiskers, binding.layerMustache, binding.layerLeftmustache, binding.layerRightmustache,
            binding.layerChest, binding.layerTail, binding.layerHorn, binding.layerWing,
            binding.layerHand, binding.layerLefthand, binding.layerRighthand,
            binding.layerEarpaint, binding.layerHeadpaint, binding.layerMouthpaint, binding.layerMouthpaint1,
            binding.layerEyepaint,
            binding.layerBodypaint, binding.layerBodypaint1, binding.layerBodypaint2, binding.layerBodypaint3,
            binding.layerFacepaint, binding.layerFacepaint1, binding.layerFacepaint2, binding.layerFacepaint3,
            binding.layerFacepaint4, binding.layerFacepaint5, binding.layerFacepaint6, binding.layerFacepaint7,
            binding.layerFacepaint8,
            binding.layerHair, binding.layerTophair, binding.layerSidehair,
            binding.layerLeftbackhair, binding.layerRightbackhair, binding.layerLeftbackhair1, binding.layerRightbackhair1,
            binding.layerLeftbackhair2, binding.layerRightbackhair2, binding.layerLeftbackhair3, binding.layerRightbackhair3,
            binding.layerBackhair4,
            binding.layerShirt, binding.layerDress, binding.layerTrouser, binding.layerJacket, binding.layerCollar,
            binding.layerSocks, binding.layerShoes,
            binding.layerAccessories, binding.layerAccessories1, binding.layerAccessories2, binding.layerAccessories3,
            binding.layerHat, binding.layerGlass, binding.layerPendant, binding.layerNecklace,
            binding.layerLeftearring, binding.layerRightearring,
            binding.layerMask, binding.layerMask1, binding.layerMask2,
            binding.layerEffect, binding.layerOthers
        )
        // The layers are listed by part position; the tasks reach them by category id.
        pendingItems.addAll(layerImages)
        // addAll first fills 83 slots so that set() has an index to replace. mapLayerIndex sends
        // 0..82 onto 0..82 with each id hit once, so every slot is overwritten exactly once. For
        // example, layerBody moves from position 0 to slot 19 and layerTail from position 25 to
        // slot 0.
        layerImages.forEachIndexed { position, layer -> pendingItems[mapLayerIndex(position)] = layer }
        // The tabs are built here, so setListeners can only attach to them after initData.
        layerViews = buildPartTabs()

        toolbarViews = arrayListOf<View>(
            binding.layoutItem, binding.layoutColor, binding.bottomNav
        )

        // The lists are cleared before refilling, so a second run of initData does not grow them
        // past 83.
        layerIndexes.clear()
        layerVisibility.clear()
        layerNames.clear()
        layerPaths.clear()

        // 83 slots, one for each category id from 0 to 82, matching the range of mapLayerIndex.
        repeat(83) {
            layerIndexes.add(INITIAL_STATE)
            layerVisibility.add(false)
            layerNames.add("")
            layerPaths.add("")
        }
        val value = intent.getStringExtra("intent_key")
        val listModel = intent.getStringExtra(AppSettings.EDIT_CAT_KEY)
        // Any non-null value of the ADD_NEW_CAT extra sets the flag, whatever its content.
        if (intent.getStringExtra(AppSettings.ADD_NEW_CAT_KEY) != null) {
            hasIntentFlag = true
        }

        value?.let {
            val dialog = ProgressDialog(this)
            AppSettings.loadLocale(this)
            dialog.show()
            // The cat whose avatar came as intent_key is loaded and drawn (StickerPackLoader); with
            // the EDIT_CAT extra its saved parts come back from AppSettings.dataModel. A failure
            // closes the screen (LoadExceptionHandler kind 1).
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + LoadExceptionHandler(dialog, this))
            // Gets a fresh, empty Ref.ObjectRef and the dialog to close.
            StickerPackLoader(this, it, listModel, Ref.ObjectRef(), dialog).start(scope)
        }

        binding.rcv.adapter = itemAdapter
        // With no item animator, row updates are redrawn without change animations.
        binding.rcv.itemAnimator = null
        binding.rcvColor.adapter = colorAdapter
        binding.rcvColor.itemAnimator = null
        // onRestart binds the music button again.
        ViewUtils.bindMusicButton(this, binding.btnMusic)

        var catList: List<DataModel> = emptyList()
        val prefs = getSharedPreferences("CrashPhatNuaTaoXemNao", MODE_PRIVATE)
        val gson = Gson()
        val file = File(filesDir, "data_json.txt")
        // The file is created when missing, so openFileInput finds it. An empty file reads as "",
        // Gson returns null for that, and the elvis operator turns it into an empty list.
        if (!file.exists()) {
            file.createNewFile()
        }
        try {
            val stream = openFileInput("data_json.txt")
            val jsonString = stream.bufferedReader().use { it.readText() }

            val type = object : TypeToken<List<DataModel>>() {}.type
            catList = gson.fromJson<List<DataModel>?>(jsonString, type) ?: emptyList()
        } catch (e: FileNotFoundException) {
            // nothing saved yet
        } catch (e: Exception) {
            // Any other failure, such as malformed JSON, is only logged, and catList stays empty.
            e.printStackTrace()
        }

        // The saved cats are copied into a new ArrayList and published on AppSettings for the
        // tasks.
        AppSettings.pendingItems = catList.toCollection(ArrayList())
    }

    override fun inflateBinding(): CustomBinding {
        return CustomBinding.inflate(LayoutInflater.from(this))
    }

    override fun setListeners() {
        /**
         * Top Tool Bar
         * */

        // Back asks first, like system back.
        binding.btnBack.setOnClickListener(CustomActivityClickListener(this, 0))

        // Asks, then puts every part back to nothing chosen and the default body.
        AppSettings.setOnSafeClickListener(binding.btnReset, ActivityClickLambda(this, 3))

        // Case 1 of CustomActivityClickListener. Back uses case 0.
        binding.btnHideView.setOnClickListener(CustomActivityClickListener(this, 1))

        // Mirrors every shown layer, then flips the flag that mirrors the layers drawn later.
        binding.btnFlip.setOnClickListener {
            // The task runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            lifecycleScope.launch { StickerTask(2, this@CustomActivity).invoke(this) }
        }

        // Case 3 gets the activity's binding, which holds btnMusic.
        AppSettings.setOnSafeClickListener(binding.btnMusic, CaseClickLambda(3, this, binding))

        // Save is case 4 and random (next line) is case 0 of ActivityClickLambda. The safe-click
        // helper wraps both.
        AppSettings.setOnSafeClickListener(binding.btnSave, ActivityClickLambda(this, 4))

        AppSettings.setOnSafeClickListener(binding.btnRandom, ActivityClickLambda(this, 0))

        /*
        *Option Layer
        * */

        try {
            // Each tab gets its own tab position i with mode 0.
            for (i in 0 until layerViews.size) {
                layerViews[i].setOnClickListener(CustomClickListener(i, 0, this))
            }
        } catch (e: Exception) {
            // On an exception the whole of setListeners runs again from a coroutine, which also
            // re-registers the toolbar listeners set above.
            lifecycleScope.launch {
                setListeners()
            }
        }

        // An item draws its part, None removes it, the strip's random button picks one at random
        // and a swatch recolours the part.
        itemAdapter.binaryAction = BinaryLambda(this, 1)
        itemAdapter.clickHandler = ActivityClickLambda(this, 1)
        itemAdapter.customAction = CustomActivityAction(this, 0)
        colorAdapter.clickHandler = ActivityClickLambda(this, 2)
    }

    /**
     * Shown both by back and by the top-bar back button.
     */
    fun showExitDialog() {
        AlertDialogHolder(
            this,
            R.string.exit,
            R.string.haven_t_saved_it_yet_are_you_sure_to_exit,
            R.string.exit
        ).apply {
            AppSettings.loadLocale(this@CustomActivity)
            show()

            // The function button is given to CaseClickLambda case 2, together with the dialog and
            // this activity.
            AppSettings.setOnSafeClickListener(binding.btnFunction, CaseClickLambda(2, this, this@CustomActivity))

            // The other button only closes the dialog and leaves the editor open.
            binding.firstText.setOnClickListener {
                dismiss()
            }
        }

    }

    /**
     * super is not called, so back never finishes the screen by itself. Leaving goes through the
     * dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The shared model that the loader reads for editing is cleared, so it does not outlive
        // this screen.
        AppSettings.dataModel = null
    }

    override fun onRestart() {
        super.onRestart()
        // After returning from the background, the ad is requested again and the music button is
        // rebound.
        AdManager.getInstance()
            .loadNativeCollap(this, getString(R.string.native_collap_customzie), binding.flNativeCollab)

        ViewUtils.resume(this)

        ViewUtils.bindMusicButton(this, binding.btnMusic)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with ViewUtils.pause in onStop.
        ViewUtils.resume(this)
    }

    override fun onStop() {
        super.onStop()
        ViewUtils.pause(this)
    }

    /** The part groups of the current cat, one per part position (StickerCoroutineTask case 3). */
    var layerGroups = arrayListOf<ArrayList<LayerModel>>()

    /** Set when a reward has unlocked the locked actions (items, colours, random-all). */
    var isUnlocked = false

    /** Taps on random-all. */
    var clickCount = 0

    // The tasks reach the fields above under these names as well.
    var catModel: CatModel?
        get() = currentModel
        set(value) { currentModel = value }
    /**
     * These setters replace the backing field itself, so a task still holding the old list keeps
     * the old one.
     */
    var pathInternal: String
        get() = currentFilePath
        set(value) { currentFilePath = value }
    /**
     * layerLists and listColorHistoryItem both return layerGroups.
     */
    val layerLists get() = layerGroups
    val listColorHistoryItem get() = layerGroups
    var navItems: ArrayList<ArrayList<ItemNavCustomModel>>
        get() = colorItems
        set(value) { colorItems = value }
    val optionList get() = colorItems
    val colorList get() = layerIds
    /**
     * listPositionColorItem, colorIndexes and positionList all reach the same layerIndexes list.
     */
    var listPositionColorItem: ArrayList<Int>
        get() = layerIndexes
        set(value) { layerIndexes = value }
    val colorIndexes get() = layerIndexes
    val positionList get() = layerIndexes
    /**
     * listKeySelectedItem and selectedImages both reach layerNames.
     */
    var listKeySelectedItem: ArrayList<String>
        get() = layerNames
        set(value) { layerNames = value }
    val selectedImages get() = layerNames
    /**
     * listPartCatSelected, imagePaths and colorPaths all reach layerPaths.
     */
    var listPartCatSelected: ArrayList<String>
        get() = layerPaths
        set(value) { layerPaths = value }
    val imagePaths get() = layerPaths
    val colorPaths get() = layerPaths
    /**
     * listIsSelectedItem and selectedFlags both reach layerVisibility.
     */
    var listIsSelectedItem: ArrayList<Boolean>
        get() = layerVisibility
        set(value) { layerVisibility = value }
    val selectedFlags get() = layerVisibility
    val colorSelectedItemIndex get() = selectedColorIndex
    /**
     * idCatItemSelected and pathIndex both return defaultCategoryId, 19.
     */
    val idCatItemSelected get() = defaultCategoryId
    val pathIndex get() = defaultCategoryId
    val listItemSelectedColor get() = savedItems
    /** The flip flag: every layer is mirrored while it is set. */
    val shouldRedraw get() = isRandomized
    /**
     * stateList reads the same flag as shouldRedraw.
     */
    val stateList get() = isRandomized
    /** Editing a saved cat (the EDIT_CAT extra). */
    val isEditing get() = isFlipped
    /** Something changed since the screen opened, so there is something to save. */
    var isEdited: Boolean
        get() = isSaved
        set(value) { isSaved = value }

    /**
     * The property itemAdapter already produces a JVM getter named getItemAdapter, so this
     * function needs another JVM name to avoid a signature clash. colorAdapterOf exists for the
     * same reason.
     */
    @JvmName("itemAdapterOf")
    fun getItemAdapter() = itemAdapter

    @JvmName("colorAdapterOf")
    fun getColorAdapter() = colorAdapter

    /** One tab per part position in the bottom bar, scrolling sideways, each with its off icon. */
    private fun buildPartTabs(): ArrayList<ImageView> {
        val row = LinearLayout(this)
        // 48 dp converted to pixels and truncated. At density 2.75 this gives 132 px for each
        // square tab.
        val size = (48 * resources.displayMetrics.density).toInt()
        val tabs = arrayListOf<ImageView>()
        // The number of tabs is the size of ColorPalette.layerIconsOff. Each tab starts with its
        // off icon.
        for (position in ColorPalette.layerIconsOff.indices) {
            val tab = ImageView(this)
            tab.setImageResource(ColorPalette.layerIconsOff[position])
            row.addView(tab, LinearLayout.LayoutParams(size, size))
            tabs.add(tab)
        }
        val scroll = HorizontalScrollView(this)
        scroll.addView(row)
        // -1 is MATCH_PARENT, so the scroll view fills the bottom bar in both directions.
        binding.bottomNav.addView(scroll, LinearLayout.LayoutParams(-1, -1))
        return tabs
    }

    /** Reset: no part chosen, no colour chosen, the first item of every row selected, no flip. */
    fun resetParts() {
        // Every category slot goes back to index 0, not shown, no name and no path.
        for (i in layerIndexes.indices) {
            layerIndexes[i] = INITIAL_STATE
            layerVisibility[i] = false
            layerNames[i] = ""
            layerPaths[i] = ""
        }
        // In row 0 only the item at index 1 is marked selected. In every other row it is item 0.
        // An empty row ends with nothing selected.
        colorItems.forEachIndexed { position, items ->
            items.forEachIndexed { i, item -> item.isSelected = i == (if (position == 0) 1 else 0) }
        }
        layerIds.forEach { colors -> colors.forEachIndexed { i, color -> color.isSelected = i == 0 } }
        // Clears the flip flag, so later drawing is no longer mirrored.
        isRandomized = false
        // Nothing is left to save after a reset.
        isSaved = false
    }

    companion object {
        /**
         * Marks an unselected slot in layerIndexes, and gives selectedColorIndex its start value.
         */
        const val INITIAL_STATE = 0

        /** The category id (layer) of a part position, as StickerTask names mapLayerIndex. */
        @JvmStatic
        fun layerIdIndex(index: Int): Int = mapLayerIndex(index)

        // Maps a position in layerViews to its layer category id
        @JvmStatic
        fun mapLayerIndex(index: Int): Int = when (index) {
            // Part position to category id. Every value 0..82 appears exactly once. Any index
            // outside 0..82 falls to else and gives -1.
            0 -> 19
            1 -> 29
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            9 -> 9
            10 -> 47
            11 -> 48
            12 -> 49
            13 -> 45
            14 -> 46
            15 -> 50
            16 -> 64
            17 -> 65
            18 -> 51
            19 -> 44
            20 -> 52
            21 -> 26
            22 -> 28
            23 -> 27
            24 -> 24
            // Position 25 maps to id 0, the first slot of pendingItems.
            25 -> 0
            26 -> 53
            27 -> 1
            28 -> 72
            29 -> 73
            30 -> 74
            31 -> 31
            32 -> 30
            33 -> 32
            34 -> 33
            35 -> 34
            36 -> 20
            37 -> 21
            38 -> 22
            39 -> 23
            40 -> 35
            41 -> 36
            42 -> 37
            43 -> 38
            44 -> 39
            45 -> 40
            46 -> 41
            47 -> 42
            48 -> 43
            49 -> 54
            50 -> 55
            51 -> 56
            52 -> 10
            53 -> 11
            54 -> 12
            55 -> 13
            56 -> 14
            57 -> 15
            58 -> 16
            59 -> 17
            60 -> 18
            61 -> 60
            62 -> 61
            63 -> 59
            64 -> 62
            65 -> 63
            66 -> 57
            67 -> 58
            68 -> 66
            69 -> 67
            70 -> 68
            71 -> 25
            // Position 72 jumps to id 80, while positions 73 to 75 take ids 69 to 71.
            72 -> 80
            73 -> 69
            74 -> 70
            75 -> 71
            76 -> 75
            77 -> 76
            78 -> 77
            79 -> 78
            80 -> 79
            81 -> 81
            82 -> 82
            else -> -1
        }
    }

}
