/*
 * Handles the view screen's two buttons: caseIndex 0 opens a delete confirmation and any other
 * value starts a download. The confirmation dialog wires its first text to ViewClickDispatcher,
 * and its function button to DialogAction case 4 through a safe-click listener. The download path
 * shows a DownloadDialog and launches ViewActionCoroutine case 4 with an empty shared ref.
 */
package app.sticker.tasks

import android.app.Dialog
import android.view.View
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import app.network.AppSettings
import app.util.ViewUtils
import dialog.ui.AlertDialogHolder
import dialog.ui.DownloadDialog
import app.binding.TitleContentBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ViewButtonClickListener(
    val activity: ViewActivity,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                val positive = R.string.delete
                val content = R.string.do_you_want_to_delete
                val dialogHolder = AlertDialogHolder(
                    activity,
                    positive,
                    content,
                    positive
                )
                AppSettings.initFrom(activity)
                dialogHolder.show()
                (dialogHolder.binding() as TitleContentBinding).firstText
                    .setOnClickListener(ViewClickDispatcher(dialogHolder, 1))
                val btnFunction = (dialogHolder.binding() as TitleContentBinding).btnFunction
                AppSettings.setOnSafeClickListener(btnFunction, DialogAction(4, activity, dialogHolder))
            }
            else -> {
                // When isPending is true no job is started and only a toast is shown.
                if (!activity.isPending) {
                    val downloadRef = Ref.ObjectRef<Any?>()
                    val dialog: Dialog = DownloadDialog(false, activity)
                    AppSettings.initFrom(activity)
                    dialog.show()
                    val handler = ExceptionHandler(CoroutineExceptionHandler.Key, 11)
                    // A new scope is built on each click and is not tied to the activity. The
                    // SupervisorJob keeps one failed child from cancelling its siblings, and
                    // handler receives uncaught exceptions from the IO work.
                    CoroutineScope(SupervisorJob() + Dispatchers.IO + handler)
                        .launch(block = ViewActionCoroutine(downloadRef, activity, dialog, 4))
                } else ViewUtils.showToast(activity, activity.getString(R.string.is_download))
            }
        }
    }
}
