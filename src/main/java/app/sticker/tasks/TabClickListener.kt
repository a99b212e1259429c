/*
 * Switches the album screen between its two tabs: mode 0 selects the design tab and any other mode
 * the cat tab. Each branch sets isMyDesignMode, swaps the tab background and which list is
 * visible. It then shows either the empty-state layout or the bottom bar, based on the size of
 * that tab's own list. The Telegram and WhatsApp buttons are shown by the cat tab when it has
 * items and removed by the design tab when it has items.
 */
package app.sticker.tasks

import android.view.View
import androidx.core.content.ContextCompat
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import app.binding.AlbumBinding
import util.ActionHelper

class TabClickListener(
    private val activity: AlbumActivity,
    private val tabButtons: AlbumBinding,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (this.mode == 0) {
            activity.isMyDesignMode = true
            tabButtons.tabSwitch.background = ContextCompat.getDrawable(this.activity, R.drawable.btn_my_design)
            ActionHelper.hide(tabButtons.rcvMyCat)
            ActionHelper.show(tabButtons.rcvMyDesign)
            // The design tab tests designItems and the cat tab tests catItems, so each tab's empty
            // state depends only on its own list.
            if (activity.designItems.size == 0) {
                ActionHelper.show((activity.binding as AlbumBinding).layoutNoItem)
                ActionHelper.gone((activity.binding as AlbumBinding).layoutBottom)
            } else {
                ActionHelper.hide((activity.binding as AlbumBinding).layoutNoItem)
                ActionHelper.show((activity.binding as AlbumBinding).layoutBottom)
                // When the design list is empty, these two buttons are left as they were, and only
                // layoutBottom is removed.
                ActionHelper.gone(tabButtons.btnTelegram)
                ActionHelper.gone(tabButtons.btnWhatsApp)
            }
        } else {
            activity.isMyDesignMode = false
            tabButtons.tabSwitch.background = ContextCompat.getDrawable(this.activity, R.drawable.btn_my_cat)
            ActionHelper.show(tabButtons.rcvMyCat)
            ActionHelper.hide(tabButtons.rcvMyDesign)
            if (activity.catItems.size == 0) {
                ActionHelper.show((activity.binding as AlbumBinding).layoutNoItem)
                ActionHelper.gone((activity.binding as AlbumBinding).layoutBottom)
            } else {
                ActionHelper.hide((activity.binding as AlbumBinding).layoutNoItem)
                ActionHelper.show((activity.binding as AlbumBinding).layoutBottom)
                // Counterpart of the design branch: a non-empty cat tab brings back the share
                // buttons that the design tab removed.
                ActionHelper.show(tabButtons.btnTelegram)
                ActionHelper.show(tabButtons.btnWhatsApp)
            }
        }
    }
}
