/*
 * The chosen layout id drives both getLayoutId and the branch taken in bindListeners, so the two
 * public constructors fix which listeners are wired.
 */
package dialog.ui

import android.app.Activity
import android.view.View
import app.binding.DoneButtonBinding
import app.binding.TitleEditCardBinding
import base.BaseActivityDialog
import com.velvavo.cutecat.emojicat.sticker.R

/**
 * Two dialogs in one class, chosen by the constructor:
 * - (activity): the no-internet dialog (dialog_no_internet). Its button closes it and then runs
 *   onRetry; callers may put their own click on binding.buttonBar / binding.actionButton.
 * - (canCancel, activity): the new-pack dialog (dialog_create_package). Its function button hands
 *   the typed name to e and closes it; cancel only closes it. binding is not read in this form.
 */
class AddCharacterDialog private constructor(
    canCancel: Boolean,
    activity: Activity,
    private val layoutId: Int
) : BaseActivityDialog<DoneButtonBinding>(canCancel, activity) {

    constructor(activity: Activity) : this(false, activity, R.layout.dialog_no_internet)

    constructor(canCancel: Boolean, activity: Activity) : this(canCancel, activity, R.layout.dialog_create_package)

    companion object {
        const val DEFAULT_STATE = 0
    }

    /** The new-pack dialog's callback: receives the pack name. */
    var e: (String) -> Unit = {}

    /** The no-internet dialog's callback: runs after its button closed it. */
    var onRetry: (View) -> Unit = {}

    override fun getLayoutId(): Int = layoutId

    override fun bindListeners() {
        if (layoutId == R.layout.dialog_no_internet) {
            // dismiss runs before onRetry, so the callback sees the dialog already closed.
            binding.buttonBar.setOnClickListener { view ->
                dismiss()
                onRetry(view)
            }
        } else {
            // The pack layout's binding differs from the declared DoneButtonBinding, so it is
            // fetched and cast; any other layout binding would throw ClassCastException.
            val pack = layoutBinding() as TitleEditCardBinding
            pack.btnCancel.setOnClickListener { dismiss() }
            pack.btnFunction.setOnClickListener {
                // The name is passed as typed, untrimmed and possibly empty, before the dialog
                // closes.
                e(pack.edtName.text.toString())
                dismiss()
            }
        }
    }
}
