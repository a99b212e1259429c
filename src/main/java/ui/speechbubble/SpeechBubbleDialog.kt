/*
 * SpeechBubbleDialog lets the user type a caption over an image loaded from path, and choose its
 * font, colour and size. initViews fills the colour and font lists, selects entry 0 in each,
 * focuses the text field and sets the size to 50. setupListeners links each control to a
 * SpeechBubbleAction or to an adapter click handler. Both selection methods rebuild their model
 * list with only one entry selected and apply the result to the edit field and to its preview text
 * tvGetText. SpeechBubbleAction's done branch hands the rendered frame to onBitmapReady.
 */
package ui.speechbubble

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.postDelayed
import androidx.core.widget.addTextChangedListener
import base.BaseDialog
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.SelectedModel
import databinding.DialogSpeechBubbleBinding
import extensions.ViewExtensions.setOnSafeClickListener
import extensions.loadImage

class SpeechBubbleDialog(val activity: Activity, val path: String) :
    BaseDialog(activity, 2) {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun selectTextColor(dialog: SpeechBubbleDialog, index: Int) {

            // Copying every model with isSelected false gives the adapter new objects, so items
            // selected before do not keep their old flag.
            val models = dialog.colorModels.map { it.copy(isSelected = false) }.toCollection(ArrayList())

            dialog.colorModels = models
            dialog.colorModels.forEachIndexed { i, model ->
                model.isSelected = index == i
            }

            // The index must lie in 0 until colorModels.size, or reading the colour after this
            // call throws.
            dialog.colorAdapter.setItems(dialog.colorModels)

            val binding = dialog.binding() as DialogSpeechBubbleBinding
            // The keyboard is asked for again after a 500 ms delay, posted on the edit field.
            binding.edtText.postDelayed(500) {
                // Bring the keyboard back for the text field
                val manager =
                    dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(binding.edtText, InputMethodManager.SHOW_IMPLICIT)
            }
            val textColor = dialog.colorModels[index].color
            binding.tvGetText.setTextColor(textColor)
            binding.edtText.setTextColor(textColor)
        }
    }

    /**
     * Both adapters are created on first access, which happens in initViews or setupListeners.
     */
    val fontAdapter: TextFontAdapter by lazy { TextFontAdapter(TextFontBindingInflater.INFLATOR) }
    val colorAdapter: TextColorAdapter by lazy { TextColorAdapter(TextColorBindingInflater.INFLATOR) }
    /**
     * In fontModels the model's color field holds an R.font resource id, not a colour, and
     * updateTypeface and TextFontAdapter read it back as one.
     */
    var fontModels = ArrayList<SelectedModel>()
    var colorModels = ArrayList<SelectedModel>()

    /**
     * The default lambda does nothing, so the done button only closes the dialog unless a caller
     * assigns this field or data.
     */
    var onBitmapReady: (Bitmap) -> Unit = {}

    /** The same callback under the name ActionTask sets it by. */
    var data: (Bitmap) -> Unit
        get() = onBitmapReady
        set(value) {
            onBitmapReady = value
        }

    /**
     * These limits are treated as sp by TextView.setTextSize(float) when updateTextSize applies a
     * size.
     */
    val minTextSize = 6f
    val maxTextSize = 28f

    override fun getLayoutId(): Int {
        return R.layout.dialog_speech_bubble
    }

    override fun setupListeners() {
        val binding = binding() as DialogSpeechBubbleBinding

        binding.btnDone.setOnSafeClickListener(SpeechBubbleAction(this, 0))
        binding.btnFont.setOnSafeClickListener(SpeechBubbleAction(this, 1))
        binding.btnColor.setOnSafeClickListener(SpeechBubbleAction(this, 2))
        // Code 3 reaches SpeechBubbleAction's else branch, which receives the slider progress.
        binding.seekBarSize.onSizeChanged = SpeechBubbleAction(this, 3)
        // The preview text mirrors every edit and is hidden while the text is null or blank.
        binding.edtText.addTextChangedListener { text ->
            binding.tvGetText.run {
                this.text = text
                this.isGone = text.isNullOrBlank()
            }
        }

        colorAdapter.onItemClick = { index, _ ->
            selectTextColor(this, index)
        }
        fontAdapter.onItemClick = { index, _ ->
            updateTypeface(index)
        }
    }

    override fun initViews() {
        val binding = binding() as DialogSpeechBubbleBinding
        binding.rcvTextColor.adapter = colorAdapter
        // With the item animator removed, rebinding after a selection change redraws the rows
        // without change animations.
        binding.rcvTextColor.itemAnimator = null
        binding.rcvFont.adapter = fontAdapter
        binding.rcvFont.itemAnimator = null
        // This list must be filled before selectTextColor(this, DEFAULT_INDEX) runs, because that
        // call reads the entry at index 0.
        colorModels.addAll(
            listOf(
                SelectedModel(color = ContextCompat.getColor(context, R.color.black), isSelected = true),
                SelectedModel(color = ContextCompat.getColor(context, R.color.black_3f)),
                SelectedModel(color = ContextCompat.getColor(context, R.color.white)),
                SelectedModel(color = ContextCompat.getColor(context, R.color.color_19)),
                SelectedModel(color = ContextCompat.getColor(context, R.color.color_2)),
                SelectedModel(color = ContextCompat.getColor(context, R.color.color_3)),
                SelectedModel(color = ContextCompat.getColor(context, R.color.color_4)),
                SelectedModel(color = ContextCompat.getColor(context, R.color.color_5)),
                SelectedModel(color = ContextCompat.getColor(context, R.color.color_6)),
                SelectedModel(color = ContextCompat.getColor(context, R.color.color_7)),
                SelectedModel(color = ContextCompat.getColor(context, R.color.color_8)),
            )
        )

        fontModels.addAll(
            listOf(
                SelectedModel("Roboto", R.font.roboto_regular, isSelected = true),
                SelectedModel("Aldrich", R.font.aldrich),
                SelectedModel("Brush", R.font.brush_script),
                SelectedModel("Nova", R.font.nova_script),
                SelectedModel("Carattere", R.font.carattere),
                SelectedModel("Digital Numbers", R.font.digital_numbers),
                SelectedModel("Dynalight", R.font.dynalight),
                SelectedModel("Edwardian", R.font.edwardian_script_itc),
                SelectedModel("Vni Ongdo", R.font.vni_ongdo),
            )
        )

        selectTextColor(this, DEFAULT_INDEX)
        updateTypeface(0)
        binding.apply {
            edtText.postDelayed(500) {
                // Bring the keyboard back for the text field
                val manager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(edtText, InputMethodManager.SHOW_IMPLICIT)
            }
            edtText.isFocusableInTouchMode = true
            edtText.isFocusable = true
            edtText.requestFocus()
            imvImage.loadImage(activity, path)
            // Both the slider and the text start at 50, which updateTextSize turns into 17 sp.
            seekBarSize.setProgress(50)
            updateTextSize(50)
        }
    }

    override fun onDismissed() {

    }

    fun updateTypeface(typefacePos: Int) {
        // typefacePos must be a valid index, because fontModels[typefacePos] below throws for any
        // other value.
        fontModels = fontModels.map { it.copy(isSelected = false) }.toCollection(ArrayList())
        fontModels.forEachIndexed { index, model ->
            model.isSelected = index == typefacePos
        }
        fontAdapter.setItems(fontModels)
        (binding() as DialogSpeechBubbleBinding).tvGetText.apply {
            // Loading the font again for each view keeps the preview and the edit field in the
            // same typeface.
            typeface = ResourcesCompat.getFont(context, fontModels[typefacePos].color)
        }
        (binding() as DialogSpeechBubbleBinding).edtText.apply {
            typeface = ResourcesCompat.getFont(context, fontModels[typefacePos].color)
        }
    }

    override fun isCancelable(): Boolean {
        return false
    }

    fun updateTextSize(progress: Int) {
        // For example, progress 50 gives result 0.5, then (28 - 6) * 0.5 + 6 = 17, while 0 gives 6
        // and 100 gives 28.
        val result = progress / 100f
        // Maps the 0..100 progress onto the min..max text size range
        val textSize = (maxTextSize - minTextSize) * result + minTextSize
        (binding() as DialogSpeechBubbleBinding).tvGetText.textSize = textSize
        (binding() as DialogSpeechBubbleBinding).edtText.textSize = textSize
    }


}
