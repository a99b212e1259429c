package app.sticker.tasks

import android.graphics.Bitmap
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** The colour pick's selection step: ApiBackgroundCoroutine kind [kind] after [first]. */
fun colorSelectStep(first: Deferred<*>, activity: CustomActivity, position: Int, completion: Any?, kind: Int): suspend CoroutineScope.() -> Any? =
    { ApiBackgroundCoroutine(kind, first, activity, position).run() }

/** The colour pick's last step (main thread): updateColorImage once both steps are done. */
@Suppress("UNCHECKED_CAST")
fun colorImageStep(first: Deferred<*>, second: Deferred<*>, activity: CustomActivity, ref: Ref.ObjectRef<*>, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { updateColorImage(activity, ref as Ref.ObjectRef<Bitmap?>, first as Deferred<Boolean>, second as Deferred<Boolean>) }
