/*
 * Holds the colour, background and sticker lists for the add-character editor. load first runs
 * initColors, which collects the repository's stickers flow when ColorPalette has no selected
 * colours yet. initColors then snapshots the palette's three lists and builds a fixed colour list
 * from resources. load adds placeholder entries and casts the snapshots into typed category lists.
 */
package addcharacter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.network.ColorPalette
import app.sticker.StickerDataHelper
import app.sticker.tasks.ValueProvider
import com.velvavo.cutecat.emojicat.sticker.model.AddBackgroundModel
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.SelectedModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class CharacterColorViewModel(val repository: StickerDataHelper) : ViewModel() {

    /** by viewModels() builds it with the repository the app's provider hands out. */
    constructor() : this(ValueProvider(20).invoke() as StickerDataHelper)

    var loaded = false
    var selectedCount = 0
    var currentPosition = 0
    var colorsState: List<Any?> = emptyList()
    var selectedState: List<Any?> = emptyList()
    var previewState: List<Any?> = emptyList()
    var colorsValue: List<SelectedModel> = emptyList()
    /**
     * Delegated to colorsValue through the property reference, so reads and writes on colors go to
     * that one field.
     */
    var colors: List<SelectedModel> by this::colorsValue

    /**
     * Keeps the list's order and size and only clears isSelected on each entry, so a position-0
     * placeholder stays in place.
     */
    fun resetSelection() {
        colorsValue = colorsValue.map { it.copy(isSelected = false) }
    }

    suspend fun initColors(context: Context) {
                // The flow is collected on IO and its items are discarded, so the call runs only
                // for its side effects. When selectedColors is already non-empty, the repository
                // is not asked again.
                if (ColorPalette.selectedColors.isEmpty()) repository.getStickersFromApi()
                    .flowOn(Dispatchers.IO)
                    .collect { }
                // These three hold the palette's lists as they are at this point, typed as
                // List<Any?>; load casts them later.
                colorsState = (ColorPalette.colors)
                selectedState = (ColorPalette.selectedColors)
                previewState = (ColorPalette.previewColors)
                // Rebuilt from scratch on each call: nineteen resolved colour ints, color_1 to
                // color_19, with every other SelectedModel field left at its default.
                colorsValue = listOf(
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_1),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_2),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_3),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_4),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_5),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_6),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_7),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_8),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_9),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_10),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_11),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_12),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_13),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_14),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_15),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_16),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_17),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_18),

                                ),
                            SelectedModel(
                                color = ContextCompat.getColor(context, R.color.color_19),

                                )
                            )
    }

    /** The saved cats (data_json.txt), shown in the cats list. */
    var characters = ArrayList<DataModel>()

    /** Background image, sticker and speech-bubble categories, with their selection flags. */
    var backgroundCategories: List<AddBackgroundModel> = emptyList()
    var stickerCategories: List<AddBackgroundModel> = emptyList()
    var stickerGroups: List<AddBackgroundModel> = emptyList()
    var selectedBackgroundCategory = 0
    /**
     * Alias of selectedBackgroundCategory through property delegation; both names read and write
     * the same stored Int.
     */
    var backgroundCategoryPosition: Int by this::selectedBackgroundCategory

    /** The open tab of the bottom panel, -1 while the panel is collapsed. */
    var currentTab = 0

    /**
     * Fetches the palettes (initColors), then builds the editor's lists. The colour list and each
     * background category get an empty first entry: the adapters show position 0 as the
     * colour-picker and add-image tiles.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(context: Context) {
        initColors(context)
        // Repeated loads don't stack placeholders, because initColors has just rebuilt
        // colorsValue. Each load leaves 19 + 1 = 20 entries.
        colorsValue = listOf(SelectedModel()) + colorsValue
        // Each category is copied, not changed in place, so the ColorPalette entries keep their
        // original items. A category with 5 items ends up with 6 here, the first an empty
        // SelectedModel. The cast is unchecked, so an element of another type fails with
        // ClassCastException inside map.
        backgroundCategories = (colorsState as List<AddBackgroundModel>).map { it.copy(items = listOf(SelectedModel()) + it.items) }
        // These are new ArrayList copies, so later changes to the palette's lists don't alter
        // them, though the elements are shared. A wrong element type fails only when an element is
        // read.
        stickerCategories = ArrayList(selectedState as List<AddBackgroundModel>)
        stickerGroups = ArrayList(previewState as List<AddBackgroundModel>)
    }
}
