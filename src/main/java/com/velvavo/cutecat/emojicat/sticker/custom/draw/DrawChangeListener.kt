package com.velvavo.cutecat.emojicat.sticker.custom.draw

import android.view.View
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.draw.Draw
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity

/**
 * Told by the draw view when a draw is added, selected, changed or deleted; keeps the editor's
 * buttons in step: the lock button shows for a selected draw (ic_lock or ic_unlock by its state),
 * and save/reset are live while the canvas holds draws.
 */
class DrawChangeListener(val activity: AddCharacterActivity, val kind: Int) {

    fun onDrawAdded(draw: Draw) {
        activity.isEdited = true
        activity.binding.btnSave.setImageResource(R.drawable.ic_save)
        activity.binding.btnReset.setImageResource(R.drawable.ic_reset)
        onDrawSelected(draw)
    }

    fun onDrawSelected(draw: Draw?) {
        val btnLock = activity.binding.btnLock
        if (draw == null) {
            btnLock.visibility = View.INVISIBLE
            return
        }
        btnLock.visibility = View.VISIBLE
        btnLock.setImageResource(if (draw.lock) R.drawable.ic_lock else R.drawable.ic_unlock)
    }

    fun onDrawChanged(draw: Draw) {
        activity.isEdited = true
    }

    fun onDrawDeleted(draw: Draw) {
        onDrawSelected(null)
        if (activity.binding.drawView.draws.isEmpty()) {
            activity.isEdited = false
            activity.binding.btnSave.setImageResource(R.drawable.ic_cant_save)
            activity.binding.btnReset.setImageResource(R.drawable.ic_cant_reset)
        }
    }
}
