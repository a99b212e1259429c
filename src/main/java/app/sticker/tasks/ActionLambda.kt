/*
 * Wraps one captured object and a numeric code behind a single-argument function, so one class can
 * act as a view click handler, an equality predicate, a collection element renderer, a list
 * appender or a field setter, depending on the code. The constructors only store the pair. invoke
 * casts captured and arg to the types its branch expects, so a mismatched pair fails with a
 * ClassCastException at call time. Branches that do not return a value yield Unit.
 */
package app.sticker.tasks

import android.view.View

import com.velvavo.cutecat.emojicat.sticker.model.draw.Draw
import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity
import com.ironsource.C8

import adapters.ItemAdapter
import dialogs.ChoiceDialog
import dialogs.UnlockDialog
import helpers.ActivityHelper
import holders.HeaderHolder
import holders.ItemHolder

import java.util.ArrayList
import kotlin.jvm.internal.Lambda

// Runs one of several captured single-argument actions, chosen by [opcode].
class ActionLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    @JvmField
    val opcode: Int
    @JvmField
    val captured: Any?

    constructor(receiver: coroutines.MutexImpl, ignored: coroutines.CancellableContinuationWithOwner) {
        // The second argument is not stored, so only the coroutines.MutexImpl receiver reaches
        // invoke.
        opcode = 2
        captured = receiver
    }

    constructor(action: () -> Any?) {
        // Code 9 and every unmatched code invoke captured with no arguments and return its result.
        opcode = 9
        captured = action as Lambda<*>
    }

    constructor(captured: Any?, opcode: Int) {
        this.opcode = opcode
        this.captured = captured
    }

    override operator fun invoke(arg: Any?): Any? {
        when (opcode) {
            0 -> {
                val activity = captured as CreateActivity
                val view = arg as View
                ActivityHelper.handleClick(activity)
            }
            1 -> {
                val draw = captured as Draw
                val other = arg as Draw
                // Returns a Boolean that is true when arg equals the captured Draw, using equals
                // with arg as the receiver.
                return other == draw
            }
            2 -> {
                (captured as coroutines.MutexImpl).e(null)
            }
            3 -> {
                val holder = captured as ItemHolder
                val view = arg as View
                holder.onClick.invoke()
            }
            4 -> {
                val holder = captured as HeaderHolder
                val view = arg as View
                holder.onClick.invoke()
            }
            5 -> {
                // An element that is the captured object itself prints as the placeholder instead
                // of through its own toString, so a collection that contains itself does not
                // recurse. A null arg prints as "null".
                return if (arg === captured) "(this Collection)" else arg.toString()
            }
            6 -> {
                return com.ironsource.sdk.controller.v_2.d(captured as com.ironsource.sdk.controller.v_2, arg as C8)
            }
            7 -> {
                (captured as ArrayList<String>).add(arg as String)
            }
            8 -> {
                val adapter = captured as ItemAdapter
                val view = arg as View
                // onClick is optional, so a click does nothing when it is null.
                adapter.onClick?.invoke()
            }
            9 -> {
                val action = captured as (() -> Any?)
                return action.invoke()
            }
            10 -> {
                val dialog = captured as UnlockDialog
                val view = arg as View
                (dialog.onConfirm as () -> Any?).invoke()
                // The confirm callback runs before dismiss.
                dialog.dismiss()
            }
            // Stores arg as the selection, so a null arg clears it.
            11 -> {
                (captured as ChoiceDialog).selected = arg as Int?
            }
            // Assigns arg to field h of the captured A.g_2 after casting it to C0.a_2.
            12 -> {
                (captured as A.g_2).h = arg as C0.a_2
            }
            else -> {
                val action = captured as (() -> Any?)
                return action.invoke()
            }
        }
        // Reached by every branch that does not return early: codes 0, 2, 3, 4, 7, 8, 10, 11 and
        // 12.
        return Unit
    }
}
