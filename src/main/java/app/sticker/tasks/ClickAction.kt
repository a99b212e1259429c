/*
 * Click handler that starts a background coroutine for the clicked view, choosing what to run from
 * kind and casting target and host to the types that kind expects. The first public constructor
 * fixes kind 1 with a CustomActivity and a bitmap reference. The second takes its kind from i,
 * with a string target and an activity host. Each branch launches on a new scope built from a
 * SupervisorJob and Dispatchers.IO plus one extra context element, and invoke always returns Unit.
 */
package app.sticker.tasks

import android.graphics.Bitmap
import android.view.View
import app.network.AppSettings
import app.util.ContextUtils
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import dialog.ui.AlertDialogHolder
import dialog.ui.ProgressDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ClickAction private constructor(
    val kind: Int,
    val handler: AlertDialogHolder,
    val target: Any,
    val host: Any
) : Function1<Any?, Any> {

    constructor(activity: CustomActivity, handler: AlertDialogHolder, bitmapRef: Ref.ObjectRef<Bitmap>) : this(1, handler, activity, bitmapRef)
    /**
     * Callers must pass an i other than 1 here, because kind 1 casts target to CustomActivity and
     * this constructor puts a String there.
     */
    constructor(s: String, activity: BaseActivity<*>, handler: AlertDialogHolder, i: Int) : this(i, handler, s, activity)

    override fun invoke(o: Any?): Any {
        val handlerKey = CoroutineExceptionHandler.Key
        when (kind) {
            // Kind 0 requires host to be an AlbumActivity and runs ViewActionCoroutine with tag 0.
            0 -> {
                val s = target as String
                val activity = host as AlbumActivity
                // The argument must be a View, or the cast throws, even though this branch does
                // not use it further.
                val view = o as View
                val state = AlbumActivity.DEFAULT_STATE
                val block = ViewActionCoroutine(s, activity, handler, null, 0)
                val parent = CoroutineContextHolder(handlerKey, 0)
                val ctx = ContextUtils.combine(SupervisorJob(), Dispatchers.IO)
                coroutines.Builders.launch(
                    CoroutineScope(ctx.plus(parent)),
                    null, null, block, 3
                )
            }
            1 -> {
                val activity = target as CustomActivity
                val bitmapRef = host as Ref.ObjectRef<Bitmap>
                val view = o as View
                val i = CustomActivity.INITIAL_STATE
                // The progress dialog is shown before the launch, so it is already on screen while
                // the block runs on Dispatchers.IO.
                val dialog = ProgressDialog(activity)
                AppSettings.loadLocale(activity)
                dialog.show()
                val currentHandler = handler
                // Unlike the other branches, kind 1 puts this DismissExceptionHandler into the
                // scope in place of a CoroutineContextHolder, so it sees the same handler and
                // dialog that the coroutine block gets.
                val errorHandler = DismissExceptionHandler(currentHandler, dialog, activity)
                val block = AddCharacterCoroutine(activity, currentHandler, dialog, bitmapRef, null, 0)
                val ctx = ContextUtils.combine(SupervisorJob(), Dispatchers.IO)
                coroutines.Builders.launch(
                    CoroutineScope(ctx.plus(errorHandler)),
                    null, null, block, 3
                )
            }
            else -> {
                val s = target as String
                val activity = host as AddCharacterActivity
                val view = o as View
                // The holder tag 16 and the ViewActionCoroutine tag 6 are fixed, so they stay the
                // same whatever kind led here.
                val parent = CoroutineContextHolder(handlerKey, 16)
                val ctx = ContextUtils.combine(SupervisorJob(), Dispatchers.IO)
                coroutines.Builders.launch(
                    CoroutineScope(ctx.plus(parent)),
                    null, null,
                    ViewActionCoroutine(s, activity, handler, null, 6), 3
                )
            }
        }
        // Only Unit is returned, whichever branch ran; the click's outcome comes from the launched
        // coroutine.
        return Unit
    }
}
