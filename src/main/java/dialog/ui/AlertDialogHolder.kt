/*
 * Takes three string resource ids and resolves them with the dialog's context inside onCreate,
 * after the base class has run.
 */
package dialog.ui

import android.app.Activity
import android.os.Bundle
import app.binding.TitleContentCardBinding
import base.BaseActivityDialog
import com.velvavo.cutecat.emojicat.sticker.R

/**
 * The two-button question dialog (dialog_2_button): a title, a question, a cancel button and the
 * function button. The texts are string resources, read when the dialog is created so that a
 * locale applied before show() is used. The caller sets both buttons' clicks.
 */
class AlertDialogHolder(
    activity: Activity,
    private val titleRes: Int,
    private val contentRes: Int,
    private val functionRes: Int
) : BaseActivityDialog<TitleContentCardBinding>(true, activity) {

    override fun getLayoutId(): Int = R.layout.dialog_2_button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An id that is not a string resource throws Resources.NotFoundException here, when the
        // dialog is created rather than when it is constructed.
        binding.txtTitle.text = context.getString(titleRes)
        binding.txtContent.text = context.getString(contentRes)
        binding.btnFunction.text = context.getString(functionRes)
    }
}
