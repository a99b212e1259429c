/*
 * Each function forwards its receiver or arguments to the ViewUtils method for the same job and
 * returns its result, adding no logic.
 */
package common

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import util.ViewUtils

/* util.ViewUtils as the top-level functions and extensions some screens import. */

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

/**
 * startMarquee calls styleText, so the effect on the text view is decided there.
 */
fun TextView.startMarquee() = ViewUtils.styleText(this)

fun Activity.handleBackPress() = ViewUtils.handleBack(this)

fun bindMusicButton(activity: Activity, button: ImageView) = ViewUtils.bindMusicButton(activity, button)

fun resumeMusic(activity: Activity) = ViewUtils.resumeMusic(activity)

fun pauseMusic(activity: Activity) = ViewUtils.pauseMusic(activity)
