package addcharacter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.network.ColorPalette
import app.sticker.StickerDataHelper
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.SelectedModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class CharacterColorViewModel(val repository: StickerDataHelper) : ViewModel() {

    var loaded = false
    var selectedCount = 0
    var currentPosition = 0
    var colorsState: List<Any?> = emptyList()
    var selectedState: List<Any?> = emptyList()
    var previewState: List<Any?> = emptyList()
    var colorsValue: List<SelectedModel> = emptyList()
    var colors = ArrayList<SelectedModel>()

    /**
     * Replaces every entry with a copy that is marked unselected. The colors list is not touched.
     */
    fun resetSelection() {
        colorsValue = colorsValue.map { it.copy(selected = false) }
    }

    /**
     * Suspends for the API fetch only when no selected colors exist yet. The three palette lists
     * are read only after that fetch has finished.
     */
    suspend fun initColors(context: Context) {
                // The flow is drained with an empty collector, so only its side effects matter. It
                // runs on the IO dispatcher while this function waits.
                if (ColorPalette.selectedColors.isEmpty()) repository.getStickersFromApi()
                    .flowOn(Dispatchers.IO)
                    .collect { }
                colorsState = (ColorPalette.colors)
                selectedState = (ColorPalette.selectedColors)
                previewState = (ColorPalette.previewColors)
                // The 19 fixed swatches, color_1 through color_19 in that order, are resolved
                // through the given context. Each call rebuilds this list, so any earlier
                // selection flags are lost.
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

}
