/*
 * Routes a click to one of five targets held in obj, chosen by caseIndex, with position as the
 * clicked index. Cases 0 and 1 switch the selected tab in CustomActivity or AddCharacterActivity,
 * swapping icons and the data or panel shown. Cases 2 and 3 forward the position to an adapter
 * callback. Other values move a DotsIndicator's pager. obj is cast without a check, so caseIndex
 * must match its type.
 */
package app.sticker.tasks

import android.view.View
import android.widget.ImageView
import app.network.ColorPalette
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.adapter.ColorAdapter
import app.adapter.NavCustomAdapter
import util.ViewUtils

class CustomClickListener(private val position: Int, private val caseIndex: Int, private val obj: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val obj = obj
        val position = position
        when (caseIndex) {
            0 -> {
                val customActivity = obj as CustomActivity
                (customActivity.layerViews[customActivity.selectedLayerIndex] as ImageView).setImageResource(ColorPalette.layerIconsOff[customActivity.selectedLayerIndex])
                customActivity.selectedLayerIndex = position
                (customActivity.layerViews[position] as ImageView).setImageResource(ColorPalette.layerIconsOn[position])
                // Both indices are set to position, so the layer and color selections stay equal
                // after this click.
                customActivity.selectedColorIndex = position
                customActivity.defaultCategoryId = CustomActivity.mapLayerIndex(position)
                // itemAdapter gets colorItems and colorAdapter gets layerIds, both taken at the
                // new index.
                customActivity.itemAdapter.setListItem(customActivity.colorItems[customActivity.selectedColorIndex] as ArrayList<*>)
                customActivity.colorAdapter.setListItem(customActivity.layerIds[customActivity.selectedColorIndex] as ArrayList<*>)
            }

            1 -> {
                val addCharacterActivity = obj as AddCharacterActivity
                // Clicking a different tab switches panels; clicking the selected tab toggles the
                // shared panel between shown and collapsed.
                if (addCharacterActivity.selectionState().selectedIndex != position) {
                    ViewUtils.show(addCharacterActivity.binding.panel)
                    (addCharacterActivity.iconViews[addCharacterActivity.selectionState().selectedIndex] as ImageView).setImageResource(ColorPalette.itemIconsOn[addCharacterActivity.selectionState().selectedIndex])
                    ViewUtils.show(addCharacterActivity.panelViews[position] as View)
                    // The old panel is hidden and its icon reset before selectedIndex changes,
                    // because both steps use the old index.
                    ViewUtils.hide(addCharacterActivity.panelViews[addCharacterActivity.selectionState().selectedIndex] as View)
                    addCharacterActivity.selectionState().selectedIndex = position
                    (addCharacterActivity.iconViews[position] as ImageView).setImageResource(ColorPalette.itemIconsOff[position])
                    addCharacterActivity.selectionState()
                    addCharacterActivity.hasPendingChange = false
                } else if (addCharacterActivity.binding.panel.visibility == 0) {
                    ViewUtils.collapse(addCharacterActivity.binding.panel)
                    (addCharacterActivity.iconViews[position] as ImageView).setImageResource(ColorPalette.itemIconsOn[position])
                    addCharacterActivity.hasPendingChange = true
                } else {
                    ViewUtils.show(addCharacterActivity.binding.panel)
                    (addCharacterActivity.iconViews[position] as ImageView).setImageResource(ColorPalette.itemIconsOff[position])
                    addCharacterActivity.hasPendingChange = false
                }
                // This runs after every branch of this case.
                addCharacterActivity.updateUi()
            }

            2 -> {
                (obj as ColorAdapter).onColorClick?.invoke(position)
            }

            3 -> {
                (obj as NavCustomAdapter).onItemClick?.invoke(position)
            }

            else -> {
                val DotsIndicator = obj as DotsIndicator
                // A missing pager counts as 0 pages, so no position passes; with 4 pages, only
                // positions 0..3 scroll, and they scroll smoothly.
                if (DotsIndicator.dotsClickable && position < (DotsIndicator.pager?.count ?: 0)) {
                    DotsIndicator.pager!!.setCurrentItem(position, true)
                }
            }
        }
    }
}
