/*
 * Handles clicks for CustomActivity, with the action fixed by caseIndex. Case 0 opens the exit
 * dialog and case 1 toggles the toolbar views. Case 2 or above launches exportCharacter on a
 * main-thread coroutine whose errors are only printed.
 */
package app.sticker.tasks

import android.view.View
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import util.ViewUtils

class CustomActivityClickListener(private val activity: CustomActivity, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> activity.showExitDialog()
            1 -> {
                // isMusicOn is true while the toolbar views are collapsed; each click flips it and
                // swaps the visibility icon to match.
                if (activity.isMusicOn) {
                    // The loop variable shadows the clicked view parameter.
                    for (view in activity.toolbarViews) {
                        ViewUtils.show(view)
                    }
                    activity.isMusicOn = false
                    activity.binding.visibilityButton.setImageResource(R.drawable.ic_hide)
                } else {
                    for (view in activity.toolbarViews) {
                        ViewUtils.collapse(view)
                    }
                    activity.isMusicOn = true
                    activity.binding.visibilityButton.setImageResource(R.drawable.ic_show)
                }
            }

            else -> {
                val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                // Dispatchers.Main is used here, unlike the IO scopes in CustomActivityAction, so
                // exportCharacter starts on the UI thread.
                CoroutineScope(SupervisorJob() + Dispatchers.Main + handler).launch {
                    exportCharacter(activity)
                }
            }
        }
    }
}
