/*
 * Bundles a captured object and a code into a two-argument function used for several unrelated
 * jobs: UI actions on CreateActivity and CustomActivity, delimiter search for splitting text, and
 * a per-element context check for a flow collector. The delimiter branches return a Pair of match
 * index and match length, or null when nothing is found. The final branch compares each coroutine
 * context element with the one stored under the same key in collector.g. It yields a running count
 * and uses Int.MIN_VALUE as the mismatch marker. Values are cast per branch, so a wrong pairing
 * throws at call time.
 */
package app.sticker.tasks

import android.graphics.Bitmap
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel
import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity

import bindings.DialogUnlockBinding
import common.AppUtils
import dialogs.UnlockDialog
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

// Runs one of several captured two-argument actions, chosen by [opcode].
class BinaryLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    @JvmField
    val opcode: Int
    @JvmField
    val captured: Any?

    constructor(captured: Any?, opcode: Int) {
        this.opcode = opcode
        this.captured = captured
    }

    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (opcode) {
            0 -> {
                val activity = captured as CreateActivity
                val str = first as String
                // The action runs through guard.ResultGuard.run as PairLambda code 2, which
                // carries both the activity and the string.
                guard.ResultGuard.run(activity, PairLambda(2, activity, str))
            }
            1 -> {
                val mainActivity = captured as CustomActivity
                val item = first as ItemNavCustomModel
                val position = second as Int
                // This uses the same unlock test as ActivityClickLambda: isUnlocked first, then
                // unlockedState.value, with null counting as locked.
                if (mainActivity.isUnlocked || AppUtils.unlockedState.value == true) {
                    // NavItemTask receives this reference empty, together with the item and its
                    // position.
                    val ref = Ref.ObjectRef<Bitmap?>()
                    val handler = CustomExceptionHandler(mainActivity)

                    val job = SupervisorJob()
                    coroutines.Builders.launch(
                        CoroutineScope(job.plus(Dispatchers.IO).plus(handler)),
                        null,
                        null,
                        NavItemTask(mainActivity, item, ref, position, null),
                        3
                    )
                } else {
                    val unlockDialog = UnlockDialog(mainActivity)
                    AppUtils.prepareDialog(mainActivity)
                    unlockDialog.show()
                    val unlockBinding = unlockDialog.binding() as DialogUnlockBinding
                    // Code 2 marks the nav item path for the unlock listener.
                    unlockBinding.btnAction.setOnClickListener(UnlockClickListener(unlockDialog, mainActivity, 2))

                }
            }
            2 -> {
                val chars = captured as CharArray
                val charSequence = first as CharSequence
                val num = second as Int
                // Case-sensitive search for any of the captured characters, starting at num.
                val index = charSequence.indexOfAny(chars, num, false)
                if (index >= 0) {
                    // Each delimiter is one character, so the length is always 1. For example,
                    // chars ',' and ';' over "a;b" from 0 give (1, 1).
                    return Pair(index, 1)
                }
                return null
            }
            3 -> {
                // Finds the first delimiter string that occurs at or after the start index.
                val list = captured as List<String>
                val charSequence = first as CharSequence
                val intValue = second as Int
                var match: Pair<Int, String>? = null
                // With one delimiter a plain indexOf is enough. The start index is passed
                // unclamped here, while the multi-delimiter path clamps negatives to 0.
                if (list.size == 1) {
                    val str = list.single()
                    val index = charSequence.indexOf(str, intValue)
                    if (index >= 0) {
                        match = Pair(index, str)
                    }
                } else {
                    val start = if (intValue >= 0) intValue else 0
                    // The range ends at length inclusive, so the last position probed is the end
                    // of the text, where only an empty delimiter can match.
                    val range: IntProgression = IntRange(start, charSequence.length)
                    if (charSequence is String) {
                        // An IntRange always has step 1, so only the step > 0 half of the test can
                        // hold. It skips the loop when start exceeds length.
                        val step = range.step
                        val last = range.last
                        if ((step > 0 && start <= last) || (step < 0 && last <= start)) {
                            var index = start
                            while (true) {
                                // At each position the delimiters are tried in list order and the
                                // first match wins, even when a longer one also matches there. For
                                // example, list "a", "ab" over "xab" from 0 matches "a" at 1 and
                                // returns (1, 1).
                                val iterator = list.iterator()
                                var predicate: String? = null
                                while (true) {
                                    if (iterator.hasNext()) {
                                        val next = iterator.next()
                                        // The whole delimiter is compared case-sensitively with
                                        // the text at index, so a delimiter that runs past the end
                                        // never matches.
                                        if (next.regionMatches(0, charSequence as String, index, next.length, false)) {
                                            predicate = next
                                            break
                                        }
                                    } else {
                                        break
                                    }
                                }
                                val str2 = predicate
                                if (str2 != null) {
                                    match = Pair(index, str2)
                                    break
                                } else if (index != last) {
                                    index += step
                                } else {
                                    break
                                }
                            }
                        }
                    } else {
                        // This is the same scan as the String path, using the CharSequence
                        // overload of regionMatches.
                        val step = range.step
                        val last = range.last
                        if ((step > 0 && start <= last) || (step < 0 && last <= start)) {
                            var index = start
                            while (true) {
                                val iterator = list.iterator()
                                var predicate: String? = null
                                while (true) {
                                    if (iterator.hasNext()) {
                                        val next = iterator.next()
                                        if (next.regionMatches(0, charSequence, index, next.length, false)) {
                                            predicate = next
                                            break
                                        }
                                    } else {
                                        break
                                    }
                                }
                                val str3 = predicate
                                if (str3 != null) {
                                    match = Pair(index, str3)
                                    break
                                } else if (index != last) {
                                    index += step
                                } else {
                                    break
                                }
                            }
                        }
                    }
                }
                if (match != null) {
                    val str4 = match.second
                    // The delimiter string is reduced to its length, which gives the same (index,
                    // length) shape as branch 2.
                    return Pair(match.first, str4.length)
                }
                return null
            }
            else -> {
                // Codes 4 and above and all negative codes land here.
                val collector = captured as coroutines.SafeCollector
                val count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val obj = collector.g[key]
                // For keys other than Job, the element must be the very instance stored under that
                // key in collector.g, and equality is not enough.
                if (key !== Job.Key) {
                    if (element !== obj) {
                        // If this is fed back as count the total stays negative, since each later
                        // element adds at most 1.
                        return Int.MIN_VALUE
                    }
                    return count + 1

                }
                // obj is cast to a nullable Job, so collectJob is null when collector.g holds no
                // Job.
                val collectJob = obj as Job?
                var emissionJob: Job? = element as Job
                var resolved: Job? = null
                // Walks up from the emitting job past scope coroutines to find its real parent.
                while (emissionJob != null) {
                    // The walk stops at the collecting job itself or at the first job that is not
                    // an coroutines.ScopeCoroutine.
                    if (emissionJob === collectJob || emissionJob !is coroutines.ScopeCoroutine) {
                        resolved = emissionJob
                        break
                    }
                    // A scope coroutine with no parent handle ends the walk with resolved still
                    // null.
                    val parentHandle = coroutines.ChildHandleNode.b.get(emissionJob) as coroutines.ChildHandleNode?
                    if (parentHandle != null) {
                        emissionJob = parentHandle.parent
                        continue
                    }
                    emissionJob = null
                }
                // For example, when collector.g holds no Job, an emitting job that is not a scope
                // coroutine resolves to itself and fails this check.
                check(resolved === collectJob) { ("Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of " + resolved + ", expected child of " + collectJob + ".\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'") }
                // The Job element is counted only when the collector also holds a Job.
                return if (collectJob != null) count + 1 else count
            }

        }
        // Reached only by codes 0 and 1.
        return Unit
    }
}
