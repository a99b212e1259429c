package app.sticker.task

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.customview.widget.ViewDragHelper
import com.google.android.gms.common.api.internal.zaaw
import com.google.android.gms.common.api.internal.zabq
import com.google.android.gms.common.api.internal.zact
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout

/*
 * Members of served library classes under the shrunk names the copied code reads. Public ones
 * point at the public API; private ones are not reachable and refuse.
 */

private fun notPublic(): Nothing = throw UnsupportedOperationException("not public in the served library")

/** The text field's end layout; [g] is its end icon. */
class EndLayout(@JvmField val g: View)

val TextInputLayout.c: EndLayout
    get() = EndLayout(requireViewById<View>(com.google.android.material.R.id.text_input_end_icon))

val BottomSheetBehavior<*>.M: ViewDragHelper? get() = notPublic()

/** setStateInternal(state): package-private (public setState would start a new settle instead). */
fun BottomSheetBehavior<*>.C(@Suppress("UNUSED_PARAMETER") state: Int): Unit = notPublic()

var SearchView.SearchAutoComplete.f: Boolean
    get() = notPublic()
    set(@Suppress("UNUSED_PARAMETER") value) = notPublic()

/** The toolbar's menu view stands for the toolbar, whose overflow menu l() shows. */
val Toolbar.a: Toolbar get() = this
val Toolbar.t: Toolbar get() = this
fun Toolbar.l() = showOverflowMenu()

val zaaw.d: com.google.android.gms.common.GoogleApiAvailabilityLight get() = notPublic()
val zaaw.c: android.content.Context get() = notPublic()
fun zabq.f(): Unit = notPublic()
val zact.g: com.google.android.gms.common.api.internal.zacs get() = notPublic()
