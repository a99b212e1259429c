/*
 * Handles clicks and position selections of a CustomActivity, keyed by opcode: starting a bitmap
 * load or an item task, prompting for unlock, or confirming a reset. Branches that need an
 * unlocked state test activity.isUnlocked first and then AppUtils.unlockedState. If neither holds,
 * they show an UnlockDialog whose button gets an UnlockClickListener tagged with the branch's own
 * code. Background work is launched on Dispatchers.IO in a new scope built from a fresh
 * SupervisorJob and an exception handler. The scope is not kept, so nothing here can cancel the
 * work. Every branch returns Unit.
 */
package app.sticker.tasks

import android.graphics.Bitmap
import android.view.View

import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity

import bindings.ActivityCustomBinding
import bindings.DialogConfirmBinding
import bindings.DialogUnlockBinding
import common.AppUtils
import dialogs.ConfirmDialog
import dialogs.LoadingDialog
import dialogs.UnlockDialog
import helpers.ActivityHelper

import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Runs one of several actions of a [CustomActivity], chosen by [opcode].
class ActivityClickLambda(@JvmField val activity: CustomActivity, @JvmField val opcode: Int) :
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (opcode) {
            0 -> {
                val mainActivity = activity
                val view = arg as View
                // The pre-increment compares the new count, so targetView is updated exactly on
                // the third click, and clicks 4, 5 and later skip it.
                if (++mainActivity.clickCount == 3) {
                    ActivityHelper.updateView((mainActivity.binding() as ActivityCustomBinding).targetView)
                }
                // A null unlockedState.value counts as locked, because only true passes.
                if (mainActivity.isUnlocked || AppUtils.unlockedState.value == true) {
                    val list = ArrayList<Bitmap?>()
                    val loadingDialog = LoadingDialog(mainActivity)
                    AppUtils.prepareDialog(mainActivity)
                    loadingDialog.show()
                    // The handler gets the same loading dialog that LoadTask gets, so both the
                    // task and its failure path hold a reference to it.
                    val handler = LoadingExceptionHandler(mainActivity, loadingDialog)

                    // With a SupervisorJob, a failure in the launched coroutine is passed to the
                    // handler instead of failing the job itself.
                    val job = SupervisorJob()
                    coroutines.Builders.launch(
                        CoroutineScope(job.plus(Dispatchers.IO).plus(handler)),
                        null,
                        null,
                        LoadTask(mainActivity, list, loadingDialog, null, 2),
                        3
                    )
                } else {
                    val unlockDialog = UnlockDialog(mainActivity)
                    AppUtils.prepareDialog(mainActivity)
                    unlockDialog.show()

                    val unlockBinding = unlockDialog.binding() as DialogUnlockBinding
                    // Code 0 marks this button as the source for the listener. Branch 2 passes 1,
                    // and the nav item branch of BinaryLambda passes 2.
                    unlockBinding.btnAction.setOnClickListener(UnlockClickListener(unlockDialog, mainActivity, 0))
                }

            }
            1 -> {
                val i = arg as Int

                // KeyedExceptionHandler is built with code 5 here and code 4 in branch 2, so each
                // launch gets its own handler variant.
                val handler = KeyedExceptionHandler(CoroutineExceptionHandler.Key, 5)

                val job = SupervisorJob()
                // Unlike branch 2, this branch launches PositionTask without any unlock check.
                coroutines.Builders.launch(
                    CoroutineScope(job.plus(Dispatchers.IO).plus(handler)),
                    null,
                    null,
                    PositionTask(activity, i, null),
                    3
                )
            }
            2 -> {
                val i = arg as Int
                if (activity.isUnlocked || AppUtils.unlockedState.value == true) {
                    // PositionRefTask receives this reference empty, together with the position.
                    val ref = Ref.ObjectRef<Bitmap?>()
                    val handler =
                        KeyedExceptionHandler(CoroutineExceptionHandler.Key, 4)

                    val job = SupervisorJob()
                    coroutines.Builders.launch(
                        CoroutineScope(job.plus(Dispatchers.IO).plus(handler)),
                        null,
                        null,
                        PositionRefTask(activity, i, ref, null),
                        3
                    )
                } else {
                    val unlockDialog = UnlockDialog(activity)
                    AppUtils.prepareDialog(activity)
                    unlockDialog.show()

                    val unlockBinding = unlockDialog.binding() as DialogUnlockBinding
                    // Code 1 marks the position path for the unlock listener.
                    unlockBinding.btnAction.setOnClickListener(UnlockClickListener(unlockDialog, activity, 1))

                }
            }
            3 -> {
                val mainActivity = activity
                val view = arg as View

                // R.string.reset fills both the first and third text slots of the ConfirmDialog.
                val reset = R.string.reset
                val resetDialog = ConfirmDialog(
                    mainActivity,
                    reset,
                    R.string.do_you_want_to_reset,
                    reset
                )
                // ResetAction receives this reference empty.
                val ref = Ref.ObjectRef<Bitmap>()
                // prepareDialog runs before every show in this class.
                AppUtils.prepareDialog(mainActivity)
                resetDialog.show()

                val resetBinding = resetDialog.binding() as DialogConfirmBinding

                // Confirm goes through AppUtils.setClickAction with a ResetAction, while cancel
                // uses a plain ConfirmClickListener with code 0.
                AppUtils.setClickAction(resetBinding.btnFunction, ResetAction(activity, resetDialog, ref))
                resetBinding.btnCancel.setOnClickListener(ConfirmClickListener(resetDialog, mainActivity, 0))

            }
            else -> {
                val mainActivity = activity
                val view = arg as View
                // Every other code, including negative ones, runs CustomActivityLambda code 1
                // through guard.ResultGuard.run.
                guard.ResultGuard.run(mainActivity, CustomActivityLambda(activity, 1))
            }
        }
        return Unit
    }
}
