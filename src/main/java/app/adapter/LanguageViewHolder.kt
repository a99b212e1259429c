/*
 * The holder builds its LanguageItemBinding once, when created, so each bind reuses the five views
 * found then instead of searching again.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvavo.cutecat.emojicat.sticker.R

/** One row of item_language. */
class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = LanguageItemBinding(view)
}

/** The views of item_language: name, row background, tick, flag and the tappable container. */
class LanguageItemBinding(val root: View) {
    /**
     * Each lookup ends in !!, so a layout missing one of these ids throws NullPointerException
     * when the holder is created.
     */
    val tvName: View = root.findViewById<View>(R.id.txtLang)!!
    val rlItem: View = root.findViewById<View>(R.id.itemLang)!!
    val ivTick: View = root.findViewById<View>(R.id.rdbLang)!!
    val ivFlag: android.widget.ImageView = root.findViewById<android.widget.ImageView>(R.id.imvFlag)!!
    val llContainer: View = root.findViewById<View>(R.id.ll1)!!
}
