/*
 * Runs one of five actions on a CustomActivity whenever the object is invoked as a function, with
 * the action fixed by the caseIndex given at construction. Case 0 either starts a random layer
 * pick on a background coroutine or opens an AddCharacterDialog. Case 1 starts sticker building in
 * the background, and case 2 sets up ads. Cases 3 and above return a fresh adapter instead of
 * Unit. The random pick reads colorItems at selectedColorIndex and hands its choices to
 * randomizeLayer through Ref holders.
 */
package app.sticker.tasks

import app.adapter.ColorAdapter
import app.adapter.NavCustomAdapter
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import dialog.ui.AddCharacterDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import util.ViewUtils

/**
 * Callers must cast the result: cases 0 to 2 yield Unit, case 3 yields a NavCustomAdapter and
 * every other index yields a ColorAdapter.
 */
class CustomActivityAction(private val activity: CustomActivity, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = activity
        return when (caseIndex) {
            0 -> {
                when {
                    // && binds tighter than ||, so this branch runs when isHidden is true or
                    // backHomeLiveData holds true; the dialog opens only when isHidden is false
                    // and the live value is false or null.
                    AppSettings.backHomeLiveData.value == true && !activity.isHidden || activity.isHidden -> {
                        // Layer 0 draws its start from position 1 onward and every other layer
                        // from position 2 onward, so the leading entries of each list are never
                        // picked at random.
                        if (activity.selectedColorIndex == 0) {
                            // Example: a list of size 5 gives a random start in 1..4.
                            val colorStart = if ((activity.colorItems[activity.selectedColorIndex] as ArrayList<*>).size == 1) {
                                1
                            } else {
                                (1 until (activity.colorItems[activity.selectedColorIndex] as ArrayList<*>).size).random()
                            }
                            // imageColorIndex stays unset and hasImageColor false when the chosen
                            // model has no image colors. randomizeLayer receives both holders.
                            val imageColorIndex = Ref.ObjectRef<Int>()
                            val hasImageColor = Ref.BooleanRef()
                            if (!((activity.colorItems[activity.selectedColorIndex] as ArrayList<*>)[colorStart] as ItemNavCustomModel).listImageColor.isEmpty()) {
                                hasImageColor.element = true
                                // The image color index is drawn uniformly over the chosen model's
                                // listImageColor, for example 0..2 when it has three colors.
                                imageColorIndex.element = (0 until ((activity.colorItems[activity.selectedColorIndex] as ArrayList<*>)[colorStart] as ItemNavCustomModel).listImageColor.size).random()
                            }
                            // groupIndex starts with a null element and is passed to
                            // randomizeLayer as a holder.
                            val groupIndex = Ref.ObjectRef<Any?>()
                            val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                            // Each call builds its own IO scope and keeps no reference to it, so
                            // nothing in this class cancels it; exceptions from randomizeLayer are
                            // only printed.
                            CoroutineScope(SupervisorJob() + Dispatchers.IO + handler).launch {
                                randomizeLayer(
                                    activity,
                                    colorStart,
                                    hasImageColor,
                                    groupIndex,
                                    imageColorIndex,
                                    1
                                )
                            }
                        } else {
                            // Example for a non-zero layer: size 3 fixes the start at 2, and size
                            // 6 picks from 2..5.
                            val colorStart = if ((activity.colorItems[activity.selectedColorIndex] as ArrayList<*>).size == 3) {
                                2
                            } else {
                                (2 until (activity.colorItems[activity.selectedColorIndex] as ArrayList<*>).size).random()
                            }
                            val imageColorIndex = Ref.ObjectRef<Int>()
                            val hasImageColor = Ref.BooleanRef()
                            if (!((activity.colorItems[activity.selectedColorIndex] as ArrayList<*>)[colorStart] as ItemNavCustomModel).listImageColor.isEmpty()) {
                                hasImageColor.element = true
                                imageColorIndex.element = (0 until ((activity.colorItems[activity.selectedColorIndex] as ArrayList<*>)[colorStart] as ItemNavCustomModel).listImageColor.size).random()
                            }
                            val groupIndex = Ref.ObjectRef<Any?>()
                            val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                            CoroutineScope(SupervisorJob() + Dispatchers.IO + handler).launch {
                                // The final argument is 0 here and 1 in the layer-0 branch.
                                randomizeLayer(
                                    activity,
                                    colorStart,
                                    hasImageColor,
                                    groupIndex,
                                    imageColorIndex,
                                    0
                                )
                            }
                        }
                    }

                    else -> {
                        AddCharacterDialog(activity).apply {
                            // The locale is applied after the dialog is constructed but before it
                            // is shown.
                            AppSettings.setAppLocale(activity)
                            show()
                            // The listener is attached after show(), and it uses case 3 of
                            // DialogClickListener.
                            binding.buttonBar.setOnClickListener(DialogClickListener(this, activity, 3))
                        }
                    }
                }
                Unit
            }

            1 -> {
                // The holder is filled before launch, so buildSticker never sees a null element.
                val sticker = Ref.ObjectRef<String>()
                sticker.element = ""
                val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                CoroutineScope(SupervisorJob() + Dispatchers.IO + handler).launch {
                    buildSticker(sticker, activity)
                }
                Unit
            }

            2 -> {
                ViewUtils.setupAds(activity)
                Unit
            }
            // Each call with this index builds a new adapter instance.
            3 -> NavCustomAdapter(activity)
            else -> ColorAdapter(activity)
        }
    }
}
