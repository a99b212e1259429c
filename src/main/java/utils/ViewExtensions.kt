/*
 * Receiver forms of util.ViewUtils helpers; each passes this as the view or activity, so both
 * forms always behave alike.
 */
package utils

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import util.ViewUtils

/* util.ViewUtils as the extensions the album and the speech-bubble dialog import. */

fun View.visible() = ViewUtils.visible(this)

fun View.gone() = ViewUtils.gone(this)

fun View.invisible() = ViewUtils.invisible(this)

fun TextView.enableMarquee() = ViewUtils.styleText(this)

fun Activity.bindMusicButton(button: ImageView) = ViewUtils.bindMusicButton(this, button)

fun Activity.onScreenResume() = ViewUtils.resumeMusic(this)

/**
 * Goes through pauseMusic, so the one-shot skip flag set by prepareForAd applies here too.
 */
fun Activity.onScreenStop() = ViewUtils.pauseMusic(this)

fun Activity.finishScreen() = ViewUtils.handleBack(this)

fun Activity.showToast(messageRes: Int) = ViewUtils.showToast(this, messageRes)
