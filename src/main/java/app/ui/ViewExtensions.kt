/*
 * Turns util.ViewUtils helpers into receiver-style calls; each passes its view on unchanged and
 * adds nothing.
 */
package app.ui

import android.view.View
import android.widget.TextView

/* util.ViewUtils as the extensions the editor's list adapters import. */

fun View.visible() = util.ViewUtils.visible(this)

fun View.gone() = util.ViewUtils.gone(this)

fun TextView.select() = util.ViewUtils.select(this)
