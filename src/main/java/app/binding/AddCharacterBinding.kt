/*
 * A view binding for the character editor, built from an inflated root. Every stored field is
 * looked up once during construction, in declaration order, and the first missing id stops
 * construction with a NullPointerException that names it. The getters after the fields return the
 * same view objects under other names with no new search, except imgResult, which calls find on
 * each read; a layout without R.id.img still binds and fails only when that property is used.
 * inflate creates the layout unattached and attaches it afterwards on request.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.custom.draw.DrawView

/**
 * The binding of activity_add_character: one field per id, and under them the other names the
 * editor's classes use for the same views. Tabs, their icons, panels and labels go in the order
 * cat, sticker, background, speech bubble, text.
 */
class AddCharacterBinding(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    /**
     * findViewById searches the root and all its descendants, and the result is cast to the type
     * of the property being set, so an id bound to another view class fails there with a
     * ClassCastException.
     */
    private fun <T : View> find(id: Int): T =
        rootView.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    /**
     * Initialisers run top to bottom, so if both btnBack and btnSave were missing, the exception
     * would name btnBack.
     */
    val btnBack: View = find(R.id.btnBack)
    val btnMusic: ImageView = find(R.id.btnMusic)
    val btnSave: ImageView = find(R.id.btnSave)
    val btnReset: ImageView = find(R.id.btnReset)
    val btnLock: ImageView = find(R.id.btnLock)
    val btnHideView: ImageView = find(R.id.btnHideView)
    val flNativeCollab: FrameLayout = find(R.id.flNativeCollab)
    val layoutSave: View = find(R.id.layoutSave)
    val imvBg: ImageView = find(R.id.imvBg)
    val drawView: DrawView = find(R.id.drawView)
    val layoutBottomRcv: View = find(R.id.layoutBottomRcv)
    val layoutOperation: View = find(R.id.layoutOperation)
    val layoutParent: View = find(R.id.layoutParent)
    val layoutNav: View = find(R.id.layoutNav)
    /**
     * The five tab groups share one order, so index n of the buttons, icons and panels belongs to
     * one tab. The labels stop at four, with no txt field for the text tab.
     */
    val btnCat: RelativeLayout = find(R.id.btnCat)
    val btnSticker: RelativeLayout = find(R.id.btnSticker)
    val btnBackground: RelativeLayout = find(R.id.btnBackground)
    val btnSpeech: RelativeLayout = find(R.id.btnSpeech)
    val btnText: RelativeLayout = find(R.id.btnText)
    val imvCat: ImageView = find(R.id.imvCat)
    val imvSticker: ImageView = find(R.id.imvSticker)
    val imvBackground: ImageView = find(R.id.imvBackground)
    val imvSpeech: ImageView = find(R.id.imvSpeech)
    val imvText: ImageView = find(R.id.imvText)
    val txtCat: TextView = find(R.id.txtCat)
    val txtSticker: TextView = find(R.id.txtSticker)
    val txtBackground: TextView = find(R.id.txtBackground)
    val txtSpeech: TextView = find(R.id.txtSpeech)
    val layoutCat: View = find(R.id.layoutCat)
    val layoutSticker: View = find(R.id.layoutSticker)
    val layoutBackground: View = find(R.id.layoutBackground)
    val layoutSpeech: View = find(R.id.layoutSpeech)
    val layoutText: View = find(R.id.layoutText)
    val rcvCat: RecyclerView = find(R.id.rcvCat)
    val rcvStickerCategory: RecyclerView = find(R.id.rcvStickerCategory)
    val rcvSticker: RecyclerView = find(R.id.rcvSticker)
    val rcvCategoryBackgroundImage: RecyclerView = find(R.id.rcvCategoryBackgroundImage)
    val rcvBackground: RecyclerView = find(R.id.rcvBackground)
    val rcvColor: RecyclerView = find(R.id.rcvColor)
    val rcvSpeechCategory: RecyclerView = find(R.id.rcvSpeechCategory)
    val rcvSpeech: RecyclerView = find(R.id.rcvSpeech)
    val rcvFont: RecyclerView = find(R.id.rcvFont)
    val rcvColorText: RecyclerView = find(R.id.rcvColorText)
    val btnImage: TextView = find(R.id.btnImage)
    val btnColor: TextView = find(R.id.btnColor)
    val edtText: EditText = find(R.id.edtText)
    val btnDoneText: View = find(R.id.btnDoneText)
    val layoutOutputText: View = find(R.id.layoutOutputText)
    val txtGetText: TextView = find(R.id.txtGetText)

    // The same views under the names the editor's classes use.
    val imgResult: ImageView get() = find(R.id.img)
    /**
     * Both return the root itself, the same view getRoot gives.
     */
    val rootLayout: View get() = rootView
    val rootContainer: View get() = rootView
    val nativeAdContainer: FrameLayout get() = flNativeCollab
    val captureLayout: View get() = layoutSave
    val stickerView: DrawView get() = drawView
    val imgBackground: ImageView get() = imvBg
    val imgLock: ImageView get() = btnLock
    val imgSave: ImageView get() = btnSave
    val btnHide: ImageView get() = btnHideView
    val tvImage: TextView get() = btnImage
    val tvColor: TextView get() = btnColor
    val textInput: EditText get() = edtText
    val edtInput: EditText get() = edtText
    val tvText: TextView get() = txtGetText
    val textPreview: TextView get() = txtGetText
    val layoutDraw: View get() = layoutOutputText
    val panel: View get() = layoutBottomRcv
    /**
     * controlPanel and layoutEdit are the same layoutParent object, so a visibility change made
     * through one shows through the other.
     */
    val controlPanel: View get() = layoutParent
    val layoutEdit: View get() = layoutParent
    val controlPanelCompact: View get() = layoutNav
    /**
     * These names do not follow the ids: rvCategoryParts is the background category list,
     * rvCategoryOptions is rcvColor, and rvExtraStickers and rvExtraItems are the speech-bubble
     * lists.
     */
    val rvStickerList: RecyclerView get() = rcvCat
    val rvCategoryStickers: RecyclerView get() = rcvStickerCategory
    val rvCategoryItems: RecyclerView get() = rcvSticker
    val rvBackgroundImages: RecyclerView get() = rcvBackground
    val rvCategoryParts: RecyclerView get() = rcvCategoryBackgroundImage
    val rvCategoryOptions: RecyclerView get() = rcvColor
    val rvExtraStickers: RecyclerView get() = rcvSpeechCategory
    val rvExtraItems: RecyclerView get() = rcvSpeech
    val rvFonts: RecyclerView get() = rcvFont
    val rvTextColors: RecyclerView get() = rcvColorText
    /**
     * Number n here is the nth tab, so tabLayout3, tabIcon3 and tabView3 are the background tab's
     * button, icon and panel.
     */
    val tabLayout1: RelativeLayout get() = btnCat
    val tabLayout2: RelativeLayout get() = btnSticker
    val tabLayout3: RelativeLayout get() = btnBackground
    val tabLayout4: RelativeLayout get() = btnSpeech
    val tabLayout5: RelativeLayout get() = btnText
    val tabIcon1: ImageView get() = imvCat
    val tabIcon2: ImageView get() = imvSticker
    val tabIcon3: ImageView get() = imvBackground
    val tabIcon4: ImageView get() = imvSpeech
    val tabIcon5: ImageView get() = imvText
    val tabView1: View get() = layoutCat
    val tabView2: View get() = layoutSticker
    val tabView3: View get() = layoutBackground
    val tabView4: View get() = layoutSpeech
    val tabView5: View get() = layoutText
    val label1: TextView get() = txtCat
    val label2: TextView get() = txtSticker
    val label3: TextView get() = txtBackground
    val label4: TextView get() = txtSpeech

    companion object {
        /**
         * Passes no parent, so the root's own layout_ attributes are ignored and nothing is
         * attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AddCharacterBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddCharacterBinding {
            // Inflating with attach set to false returns the layout root itself rather than
            // parent, while still taking layout params from parent. addView then attaches it only
            // when asked and only when a parent exists.
            val root = inflater.inflate(R.layout.activity_add_character, parent, false)
            if (attachToParent) parent?.addView(root)
            return AddCharacterBinding(root)
        }
    }
}
