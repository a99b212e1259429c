/*
 * Wraps the base binding in DialogUnlockBinding through getBinding, then in onCreate fills the
 * texts and wires only cancel, leaving btnAction to the caller.
 */
package dialogs

import android.app.Activity
import android.os.Bundle
import app.binding.TitleContentBinding
import base.BaseActivityDialog
import bindings.DialogUnlockBinding
import com.velvavo.cutecat.emojicat.sticker.R

/**
 * Asks before a locked editor action: its action button (btnAction) goes on behind an ad, cancel
 * closes it. onConfirm is what the action button runs when the caller sets it instead of a click.
 */
class UnlockDialog(activity: Activity) : BaseActivityDialog<TitleContentBinding>(true, activity) {
    /**
     * Defaults to a no-op returning Unit.
     */
    var onConfirm: () -> Any? = {}

    override fun getLayoutId(): Int = R.layout.dialog_2_button

    override fun getBinding(): TitleContentBinding = DialogUnlockBinding(super.getBinding())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding() must return the wrapped form, or this cast throws ClassCastException.
        val views = binding() as DialogUnlockBinding
        // Title and content both show the same string.
        views.txtTitle.text = context.getString(R.string.this_action_can_contain_ads)
        views.txtContent.text = context.getString(R.string.this_action_can_contain_ads)
        views.btnAction.text = context.getString(R.string.ok)
        views.btnCancel.setOnClickListener { dismiss() }
    }
}
