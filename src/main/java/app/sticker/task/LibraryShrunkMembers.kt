/*
 * Gives library classes the member names other code reads; every one goes through notPublic, so
 * any read, write or call throws UnsupportedOperationException at run time.
 */
package app.sticker.task

import androidx.appcompat.widget.SearchView
import androidx.customview.widget.ViewDragHelper
import com.google.android.gms.common.api.internal.zaaw
import com.google.android.gms.common.api.internal.zabq
import com.google.android.gms.common.api.internal.zact
import com.google.android.material.bottomsheet.BottomSheetBehavior

/*
 * Members of served library classes under the shrunk names the copied code reads. Public ones
 * point at the public API; private ones are not reachable and refuse.
 */

private fun notPublic(): Nothing = throw UnsupportedOperationException("not public in the served library")

/**
 * Typed as nullable, but the getter never returns at all.
 */
val BottomSheetBehavior<*>.M: ViewDragHelper? get() = notPublic()

/** setStateInternal(state): package-private (public setState would start a new settle instead). */
fun BottomSheetBehavior<*>.C(@Suppress("UNUSED_PARAMETER") state: Int): Unit = notPublic()

/**
 * Both the getter and the setter throw; an assigned value is never stored.
 */
var SearchView.SearchAutoComplete.f: Boolean
    get() = notPublic()
    set(@Suppress("UNUSED_PARAMETER") value) = notPublic()

/**
 * The GoogleApiAvailabilityLight and Context getters both throw before returning.
 */
val zaaw.d: com.google.android.gms.common.GoogleApiAvailabilityLight get() = notPublic()
val zaaw.c: android.content.Context get() = notPublic()
fun zabq.f(): Unit = notPublic()
val zact.g: com.google.android.gms.common.api.internal.zacs get() = notPublic()
