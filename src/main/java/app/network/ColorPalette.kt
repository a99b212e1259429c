/*
 * Holds the editors' fixed drawable, font and colour tables, plus three shared category lists that
 * start empty and are filled at runtime. Paired icon arrays are index-aligned, so the same
 * position in the plain and the selected array names one tab or part. The shimmer for list images
 * runs each sweep in 1800 ms, between a base alpha of 0.7 and a highlight alpha of 0.6, and starts
 * on its own. Fonts and text colours are built as new lists on every call rather than kept.
 */
package app.network

import android.content.Context
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.AddBackgroundModel
import com.velvavo.cutecat.emojicat.sticker.model.FontModel
import com.velvavo.cutecat.emojicat.sticker.model.TextModel

/**
 * Drawable tables of the editors. layerIconsOff/layerIconsOn are the custom editor's part tab
 * icons (nav_<part> / nav_sel_<part>), one per part position, in the order of
 * CustomActivity.layerViews.
 */
object ColorPalette {
    /**
     * Has 83 entries, from nav_body at index 0 to nav_others at index 82, and the index is the
     * part position. Adding a part therefore means adding its icon at the same index here and in
     * layerIconsOn; otherwise the plain and selected icons of every later part stop matching. For
     * example, index 2 is nav_ear here and nav_sel_ear there.
     */
    @JvmField
    val layerIconsOff = intArrayOf(
        R.drawable.nav_body, R.drawable.nav_head, R.drawable.nav_ear, R.drawable.nav_ear1,
        R.drawable.nav_leftear, R.drawable.nav_rightear, R.drawable.nav_leftear1,
        R.drawable.nav_rightear1, R.drawable.nav_leftear2, R.drawable.nav_rightear2,
        R.drawable.nav_eye, R.drawable.nav_lefteye, R.drawable.nav_righteye,
        R.drawable.nav_eyelash, R.drawable.nav_iris, R.drawable.nav_eyebrows, R.drawable.nav_mouth,
        R.drawable.nav_mouth1, R.drawable.nav_nose, R.drawable.nav_blush, R.drawable.nav_whiskers,
        R.drawable.nav_mustache, R.drawable.nav_leftmustache, R.drawable.nav_rightmustache,
        R.drawable.nav_chest, R.drawable.nav_tail, R.drawable.nav_horn, R.drawable.nav_wing,
        R.drawable.nav_hand, R.drawable.nav_lefthand, R.drawable.nav_righthand,
        R.drawable.nav_earpaint, R.drawable.nav_headpaint, R.drawable.nav_mouthpaint,
        R.drawable.nav_mouthpaint1, R.drawable.nav_eyepaint, R.drawable.nav_bodypaint,
        R.drawable.nav_bodypaint1, R.drawable.nav_bodypaint2, R.drawable.nav_bodypaint3,
        R.drawable.nav_facepaint, R.drawable.nav_facepaint1, R.drawable.nav_facepaint2,
        R.drawable.nav_facepaint3, R.drawable.nav_facepaint4, R.drawable.nav_facepaint5,
        R.drawable.nav_facepaint6, R.drawable.nav_facepaint7, R.drawable.nav_facepaint8,
        R.drawable.nav_hair, R.drawable.nav_tophair, R.drawable.nav_sidehair,
        R.drawable.nav_leftbackhair, R.drawable.nav_rightbackhair, R.drawable.nav_leftbackhair1,
        R.drawable.nav_rightbackhair1, R.drawable.nav_leftbackhair2, R.drawable.nav_rightbackhair2,
        R.drawable.nav_leftbackhair3, R.drawable.nav_rightbackhair3, R.drawable.nav_backhair4,
        R.drawable.nav_shirt, R.drawable.nav_dress, R.drawable.nav_trouser, R.drawable.nav_jacket,
        R.drawable.nav_collar, R.drawable.nav_socks, R.drawable.nav_shoes,
        R.drawable.nav_accessories, R.drawable.nav_accessories1, R.drawable.nav_accessories2,
        R.drawable.nav_accessories3, R.drawable.nav_hat, R.drawable.nav_glass,
        R.drawable.nav_pendant, R.drawable.nav_necklace, R.drawable.nav_leftearring,
        R.drawable.nav_rightearring, R.drawable.nav_mask, R.drawable.nav_mask1,
        R.drawable.nav_mask2, R.drawable.nav_effect, R.drawable.nav_others
    )

    /**
     * Holds the selected counterparts, also 83 entries in the same order. A tab can therefore
     * switch between layerIconsOff[i] and layerIconsOn[i] with no other lookup.
     */
    @JvmField
    val layerIconsOn = intArrayOf(
        R.drawable.nav_sel_body, R.drawable.nav_sel_head, R.drawable.nav_sel_ear,
        R.drawable.nav_sel_ear1, R.drawable.nav_sel_leftear, R.drawable.nav_sel_rightear,
        R.drawable.nav_sel_leftear1, R.drawable.nav_sel_rightear1, R.drawable.nav_sel_leftear2,
        R.drawable.nav_sel_rightear2, R.drawable.nav_sel_eye, R.drawable.nav_sel_lefteye,
        R.drawable.nav_sel_righteye, R.drawable.nav_sel_eyelash, R.drawable.nav_sel_iris,
        R.drawable.nav_sel_eyebrows, R.drawable.nav_sel_mouth, R.drawable.nav_sel_mouth1,
        R.drawable.nav_sel_nose, R.drawable.nav_sel_blush, R.drawable.nav_sel_whiskers,
        R.drawable.nav_sel_mustache, R.drawable.nav_sel_leftmustache,
        R.drawable.nav_sel_rightmustache, R.drawable.nav_sel_chest, R.drawable.nav_sel_tail,
        R.drawable.nav_sel_horn, R.drawable.nav_sel_wing, R.drawable.nav_sel_hand,
        R.drawable.nav_sel_lefthand, R.drawable.nav_sel_righthand, R.drawable.nav_sel_earpaint,
        R.drawable.nav_sel_headpaint, R.drawable.nav_sel_mouthpaint,
        R.drawable.nav_sel_mouthpaint1, R.drawable.nav_sel_eyepaint, R.drawable.nav_sel_bodypaint,
        R.drawable.nav_sel_bodypaint1, R.drawable.nav_sel_bodypaint2,
        R.drawable.nav_sel_bodypaint3, R.drawable.nav_sel_facepaint, R.drawable.nav_sel_facepaint1,
        R.drawable.nav_sel_facepaint2, R.drawable.nav_sel_facepaint3,
        R.drawable.nav_sel_facepaint4, R.drawable.nav_sel_facepaint5,
        R.drawable.nav_sel_facepaint6, R.drawable.nav_sel_facepaint7,
        R.drawable.nav_sel_facepaint8, R.drawable.nav_sel_hair, R.drawable.nav_sel_tophair,
        R.drawable.nav_sel_sidehair, R.drawable.nav_sel_leftbackhair,
        R.drawable.nav_sel_rightbackhair, R.drawable.nav_sel_leftbackhair1,
        R.drawable.nav_sel_rightbackhair1, R.drawable.nav_sel_leftbackhair2,
        R.drawable.nav_sel_rightbackhair2, R.drawable.nav_sel_leftbackhair3,
        R.drawable.nav_sel_rightbackhair3, R.drawable.nav_sel_backhair4, R.drawable.nav_sel_shirt,
        R.drawable.nav_sel_dress, R.drawable.nav_sel_trouser, R.drawable.nav_sel_jacket,
        R.drawable.nav_sel_collar, R.drawable.nav_sel_socks, R.drawable.nav_sel_shoes,
        R.drawable.nav_sel_accessories, R.drawable.nav_sel_accessories1,
        R.drawable.nav_sel_accessories2, R.drawable.nav_sel_accessories3, R.drawable.nav_sel_hat,
        R.drawable.nav_sel_glass, R.drawable.nav_sel_pendant, R.drawable.nav_sel_necklace,
        R.drawable.nav_sel_leftearring, R.drawable.nav_sel_rightearring, R.drawable.nav_sel_mask,
        R.drawable.nav_sel_mask1, R.drawable.nav_sel_mask2, R.drawable.nav_sel_effect,
        R.drawable.nav_sel_others
    )

    // The add-character editor's tables.

    /** Background image, sticker and speech-bubble categories, filled from the backgrounds document. */
    @JvmField
    val backgroundModels = ArrayList<AddBackgroundModel>()

    /**
     * Starts empty and is one shared instance, so clearing or refilling it is seen by every
     * reader.
     */
    @JvmField
    val stickerModels = ArrayList<AddBackgroundModel>()

    /**
     * Like the other two lists, one shared mutable instance that stays empty until filled.
     */
    @JvmField
    val speechBubbleModels = ArrayList<AddBackgroundModel>()

    /** The same three lists under the names the editor's view model reads. */
    val colors: ArrayList<AddBackgroundModel> get() = backgroundModels
    /**
     * Returns stickerModels itself, not a copy, so editing through this name edits the sticker
     * list.
     */
    val selectedColors: ArrayList<AddBackgroundModel> get() = stickerModels
    /**
     * Returns speechBubbleModels itself. The three getters map colors, selectedColors and
     * previewColors onto backgrounds, stickers and speech bubbles, in that order.
     */
    val previewColors: ArrayList<AddBackgroundModel> get() = speechBubbleModels

    /** The editor tab icons (cat, sticker, background, speech bubble, text): plain and selected. */
    @JvmField
    val itemIconsOn = intArrayOf(
        R.drawable.ic_cat, R.drawable.ic_sticker, R.drawable.ic_background,
        R.drawable.ic_speech_bubbles, R.drawable.ic_text
    )

    /**
     * Index-aligned with itemIconsOn across the five editor tabs, and holds the ic_sel_ drawables.
     * For example, index 1 is ic_sel_sticker here and ic_sticker there.
     */
    @JvmField
    val itemIconsOff = intArrayOf(
        R.drawable.ic_sel_cat, R.drawable.ic_sel_sticker, R.drawable.ic_sel_background,
        R.drawable.ic_sel_speech_bubbles, R.drawable.ic_sel_text
    )

    /** The shimmer shown while a list image loads. */
    @JvmField
    val shimmer: Shimmer = Shimmer.AlphaHighlightBuilder()
        .setDuration(1800L)
        .setBaseAlpha(0.7f)
        .setHighlightAlpha(0.6f)
        .setDirection(0)
        .setAutoStart(true)
        .build()

    /** The text tab's fonts (value = font resource). */
    @JvmStatic
    fun getFonts(): List<FontModel> = listOf(
        FontModel(0, R.font.roboto_regular, "Roboto"),
        FontModel(1, R.font.aldrich, "Aldrich"),
        FontModel(2, R.font.brush_script, "Brush"),
        FontModel(3, R.font.nova_script, "Nova"),
        FontModel(4, R.font.carattere, "Carattere"),
        FontModel(5, R.font.dynalight, "Dynalight"),
        FontModel(6, R.font.edwardian_script_itc, "Edwardian"),
        FontModel(7, R.font.pacifico_regular, "Pacifico"),
        FontModel(8, R.font.cherry_bomb_regular, "Cherry Bomb"),
        FontModel(9, R.font.vni_ongdo, "Vni Ongdo")
    )

    /**
     * Forwards to getFonts, which returns a new list on each call. Font ids run 0 to 9 in list
     * order, so an id equals its index; for example, id 7 is Pacifico.
     */
    @JvmStatic
    fun fonts(): List<FontModel> = getFonts()

    /**
     * The text tab's colours: entry 0 (id 1) is the colour-picker tile, entry 1 the default colour.
     */
    @JvmStatic
    fun getTextColors(context: Context): List<TextModel> = listOf(
        TextModel(1, ContextCompat.getColor(context, R.color.black)),
        TextModel(2, ContextCompat.getColor(context, R.color.black)),
        TextModel(3, ContextCompat.getColor(context, R.color.white)),
        TextModel(4, ContextCompat.getColor(context, R.color.black_3f)),
        TextModel(5, ContextCompat.getColor(context, R.color.color_19)),
        TextModel(6, ContextCompat.getColor(context, R.color.color_2)),
        TextModel(7, ContextCompat.getColor(context, R.color.color_3)),
        TextModel(8, ContextCompat.getColor(context, R.color.color_4)),
        TextModel(9, ContextCompat.getColor(context, R.color.color_5)),
        TextModel(10, ContextCompat.getColor(context, R.color.color_6)),
        TextModel(11, ContextCompat.getColor(context, R.color.color_7)),
        TextModel(12, ContextCompat.getColor(context, R.color.color_8))
    )

    /**
     * Forwards to getTextColors, which resolves every colour through the given context on each
     * call. Ids run 1 to 12, one above the list index, and entries 0 and 1 (ids 1 and 2) both
     * resolve R.color.black.
     */
    @JvmStatic
    fun textColors(context: Context): List<TextModel> = getTextColors(context)
}
