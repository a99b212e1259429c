/*
 * Completion callback that, when unregisterCallback runs, delivers the image path held in a shared
 * ref. The path is sent one of two ways, chosen only by the order of the constructor arguments.
 * result.element is read at call time, so by then it must be a String or null, or the cast throws.
 */
package app.sticker.tasks

import android.app.Activity
import android.content.Intent
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import app.network.AppSettings
import callback.CompletionCallback
import kotlin.jvm.internal.Ref

class CharacterResultTask : CompletionCallback {
    private val mode: Int
    private val activity: CustomActivity
    private val result: Ref.ObjectRef<*>

    /**
     * Activity first gives mode 1, which opens AddCharacterActivity. Ref first (next constructor)
     * gives mode 0, which returns the path to the caller.
     */
    constructor(activity: CustomActivity, result: Ref.ObjectRef<*>) : super(0) {
        this.mode = 1
        this.activity = activity
        this.result = result
    }

    constructor(result: Ref.ObjectRef<*>, activity: CustomActivity) : super(0) {
        this.mode = 0
        this.result = result
        this.activity = activity
    }

    public override fun unregisterCallback() {
        if (this.mode == 0) {
            // Hands the image path back to the calling screen
            val intent = Intent()
            intent.putExtra(AppSettings.keyResultImage, result.element as String?)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else {
            // Unlike mode 0, the current screen is left open beneath the new one.
            val intent = Intent(activity, AddCharacterActivity::class.java)
            intent.putExtra(AppSettings.keyCharacterImage, result.element as String?)
            activity.startActivity(intent)
        }
    }
}
