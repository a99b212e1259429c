/*
 * Handles the language screen's button taps for the given activity, with caseId choosing between
 * going back, confirming a first-time language choice and applying a changed language. Both
 * confirming paths save activity.selectedCode through AppSettings and end with finishAffinity, so
 * no earlier screen of the task stays behind.
 */
package app.sticker.tasks

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.network.AppSettings
import app.ui.ViewUtils
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.IntroActivity
import com.velvavo.cutecat.emojicat.sticker.ui.LanguageActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity

class LanguageActionLambda(private val activity: LanguageActivity, private val caseId: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        @Suppress("UNUSED_VARIABLE")
        val view = arg as View
        when (caseId) {
            0 -> {
                ViewUtils.handleBack(activity)
            }
            1 -> {
                // An empty code only shows a toast; a chosen code is saved, first_access_lang is
                // set to false and the intro screen starts.
                if (activity.selectedCode == "") {
                    Toast.makeText(activity, R.string.not_select_lang, Toast.LENGTH_SHORT).show()
                } else {
                    AppSettings.saveLanguage(activity, activity.selectedCode)
                    val sharedPreferences = activity.getSharedPreferences("first_lang", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("first_access_lang", false)
                    editor.apply()
                    activity.startActivity(Intent(activity, IntroActivity::class.java))
                    activity.finishAffinity()
                }
            }
            else -> {
                AppSettings.saveLanguage(activity, activity.selectedCode)
                // COME_BACK_HOME_KEY is passed once AppSettings.initialized is true; otherwise the
                // string "false" from initialized.toString() is passed.
                if (AppSettings.initialized) ViewUtils.openActivity(activity, HomeActivity::class.java, AppSettings.COME_BACK_HOME_KEY) else ViewUtils.openActivity(
                    activity,
                    HomeActivity::class.java,
                    AppSettings.initialized.toString()
                )
                // The shared player is stopped and dropped, and soundEnabled is reset to true
                // before the task finishes.
                AppSettings.mediaPlayer?.stop()
                AppSettings.mediaPlayer = null
                AppSettings.soundEnabled = true
                activity.finishAffinity()
            }
        }
        return Unit
    }
}
