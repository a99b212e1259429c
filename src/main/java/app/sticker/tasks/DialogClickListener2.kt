/*
 * A click listener whose mode decides both the action and how source and extra are cast. Modes 0
 * and 2 dismiss a dialog and then call ActionHelper.onDialogClosed on the owning activity. Mode 1
 * steps the intro pager and, past the last page, moves on to the permission or home screen. Any
 * other mode makes a language the selected one in both the adapter and its LanguageActivity.
 */
package app.sticker.tasks

import android.content.Context
import android.content.Intent
import android.view.View
import com.velvavo.cutecat.emojicat.sticker.model.LanguageModel
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.IntroActivity
import com.velvavo.cutecat.emojicat.sticker.ui.LanguageActivity
import com.velvavo.cutecat.emojicat.sticker.ui.PermissionActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import app.adapter.LanguageAdapter
import dialog.ui.AlertDialogHolder
import dialog.ui.AddCharacterDialog
import app.binding.IntroBinding
import util.ActionHelper

class DialogClickListener2(
    private val mode: Int,
    private val source: Any,
    private val extra: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            val dialog = source as AlertDialogHolder
            val activity = extra as AlbumActivity
            dialog.dismiss()
            ActionHelper.onDialogClosed(activity)
        } else if (mode == 1) {
            val activity = source as IntroActivity
            val pages = extra as List<*>
            // Pages advance until the last one. After that, navigated stops a repeated tap from
            // starting the next screen twice.
            val nextItem = (activity.binding as IntroBinding).viewPager.currentItem + 1
            // With 3 pages, a tap on page 1 gives nextItem 2 < 3 and advances. A tap on page 2
            // gives nextItem 3, which is not less than 3, so it leaves the intro.
            if (nextItem < pages.size) {
                (activity.binding as IntroBinding).viewPager.setCurrentItem(nextItem)
            } else if (activity.navigated) {
                return
            } else {
                // The permission screen is shown only until it has been passed once
                val sharedPreferences = activity.getSharedPreferences("first_permission", Context.MODE_PRIVATE)
                // A missing key reads as true, so a first launch goes to PermissionActivity. This
                // listener never writes the flag; it only reads it.
                if (sharedPreferences.getBoolean("first_access_permission", true)) {
                    activity.navigated = true
                    activity.startActivity(Intent(activity, PermissionActivity::class.java))
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so Back does not return to the intro.
                    activity.finishAffinity()
                } else {
                    activity.navigated = true
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                    activity.finishAffinity()
                }
            }
        } else if (mode == 2) {
            val dialog = source as AddCharacterDialog
            val activity = extra as AddCharacterActivity
            dialog.dismiss()
            ActionHelper.onDialogClosed(activity)
        } else {
            val languageAdapter = source as LanguageAdapter
            val languageModel = extra as LanguageModel
            // The code is set on the adapter and on its activity. notifyDataSetChanged then
            // rebinds every row, not only the tapped one.
            languageAdapter.setSelectedCode(languageModel.code)
            val code = languageModel.code
            (languageAdapter.activity as LanguageActivity).selectedCode = code
            languageAdapter.notifyDataSetChanged()
        }
    }
}
