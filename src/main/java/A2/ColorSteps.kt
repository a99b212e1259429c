package A2

import android.graphics.Bitmap
import app.sticker.tasks.ApiBackgroundCoroutine
import app.sticker.tasks.updateColorImage
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** CoroutineTask under its shrunk name (case 1 is the colour load of the custom editor). */
typealias x_2 = app.sticker.tasks.CoroutineTask

/** The colour pick's selection step: ApiBackgroundCoroutine kind [kind] after [first]. */
fun N_2(first: Deferred<*>, activity: CustomActivity, position: Int, completion: Any?, kind: Int): suspend CoroutineScope.() -> Any? =
    { ApiBackgroundCoroutine(kind, first, activity, position).run() }

/** The colour pick's last step (main thread): updateColorImage once both steps are done. */
@Suppress("UNCHECKED_CAST")
fun L(first: Deferred<*>, second: Deferred<*>, activity: CustomActivity, ref: Ref.ObjectRef<*>, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { updateColorImage(activity, ref as Ref.ObjectRef<Bitmap?>, first as Deferred<Boolean>, second as Deferred<Boolean>) }
