/*
 * Supplies only its layout; false goes to the base class's first argument, the flag the other
 * dialogs name canCancel.
 */
package dialog.ui

import android.app.Activity
import app.binding.LoadingCardBinding
import base.BaseActivityDialog
import com.velvavo.cutecat.emojicat.sticker.R

/** The loading dialog (dialog_loading), shown while work runs; only the work dismisses it. */
class ProgressDialog(activity: Activity) : BaseActivityDialog<LoadingCardBinding>(false, activity) {

    override fun getLayoutId(): Int = R.layout.dialog_loading
}
