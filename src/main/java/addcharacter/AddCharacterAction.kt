/*
 * Dispatches the add-character screen's UI events. One instance is built per event kind with a
 * fixed index, and invoke runs the matching branch against the shared activity, casting the single
 * argument to the type that branch expects. Branches read and write state held on the activity,
 * such as the current draw, text color, font name, adapters and binding, so each assumes the
 * binding is an AddCharacterBinding. Several branches load remote content only when the active
 * network has internet capability, and show an AddCharacterDialog otherwise. Heavier work goes to
 * ResultGuard with an ActionTask, or to a coroutine on the IO dispatcher.
 */
package addcharacter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.AddCharacterBinding
import app.binding.TitleContentBinding
import app.network.AppSettings
import app.network.ColorPalette
import app.sticker.tasks.ActionTask
import app.sticker.tasks.ClickAction
import app.sticker.tasks.ExceptionHandlerElement
import app.sticker.tasks.ViewActionCoroutine
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.model.FontModel
import com.velvavo.cutecat.emojicat.sticker.model.TextModel
import com.velvavo.cutecat.emojicat.sticker.model.draw.Draw
import com.velvavo.cutecat.emojicat.sticker.model.draw.DrawableDraw
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import dialog.ui.AddCharacterDialog
import dialog.ui.AlertDialogHolder
import fonts.TypefaceUtils
import guard.ResultGuard
import keyboard.KeyboardUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import naming.FileNameUtils
import paths.PathUtils
import views.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Implements a one-argument function type, so an instance can be passed wherever a callback taking
 * a nullable value is expected. Any index outside 0 to 14 reaches the else branch, which casts o
 * to Bitmap, so such an index must be paired with a Bitmap argument.
 */
class AddCharacterAction(val activity: AddCharacterActivity, val index: Int) : (Any?) -> Unit {

    /**
     * Each cast below throws ClassCastException when o has another type, and a null o fails the
     * casts to non-null types as well.
     */
    override fun invoke(o: Any?) {
        when (index) {
            // The reset prompt appears only when the activity reports changes; otherwise the tap
            // does nothing.
            0 -> {
                if (activity.hasChanges) {
                    // The keyboard is hidden and the text field loses focus before the dialog
                    // opens, so the dialog does not open over a focused, typing editor.
                    KeyboardUtils.hideKeyboard(activity)
                    (activity.binding as AddCharacterBinding).edtText.clearFocus()
                    val alertDialogHolder = AlertDialogHolder(activity, R.string.reset, R.string.do_you_want_to_reset, R.string.reset)
                    AppSettings.loadLocale(activity)
                    alertDialogHolder.show()
                    val btnFunction: TextView = (alertDialogHolder.binding as TitleContentBinding).btnFunction
                    // The confirm and cancel buttons both use the safe-click wrapper with the same
                    // listener class, told apart by constructor form; the cancel one carries index
                    // 2.
                    AppSettings.setOnSafeClickListener(btnFunction, ClearDrawingDialogListener(activity, alertDialogHolder))
                    val btnCancel: TextView = (alertDialogHolder.binding as TitleContentBinding).btnCancel
                    AppSettings.setOnSafeClickListener(btnCancel, ClearDrawingDialogListener(alertDialogHolder, activity, 2))
                }
            }
            1 -> {
                activity.handleBack()
            }
            // Toggles the lock flag of the selected draw and swaps the icon to match. currentDraw
            // must be non-null here, or the !! throws NullPointerException.
            2 -> {
                val draw: Draw = activity.currentDraw!!
                if (draw.lock) {
                    val lockedDraw: Draw = activity.currentDraw!!
                    lockedDraw.lock = false
                    (activity.binding as AddCharacterBinding).imgLock.setImageResource(R.drawable.ic_unlock)
                } else {
                    val unlockedDraw: Draw = activity.currentDraw!!
                    unlockedDraw.lock = true
                    (activity.binding as AddCharacterBinding).imgLock.setImageResource(R.drawable.ic_lock)
                }
            }
            3 -> {
                val position = o as Int
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null active network and null capabilities both count as offline, through the
                // null check and the ?: false.
                val activeNetwork = connectivityManager.activeNetwork
                // 12 is the internet capability
                val hasCapability = if (activeNetwork == null) false else connectivityManager.getNetworkCapabilities(activeNetwork)?.hasCapability(12) ?: false

                if (hasCapability) {
                    activity.loadPartCategory(position)
                } else {
                    val addCharacterDialog = AddCharacterDialog(activity)
                    addCharacterDialog.show()
                }
            }
            // Only the path is passed here; ActionTask kind 3 does the actual work under
            // ResultGuard.
            4 -> {
                val path = o as String
                ResultGuard.run(activity, ActionTask(3, activity, path))
            }
            // The font goes on both the editor and the preview so they match, and fontName keeps
            // it on the activity until branch 12 resets it.
            5 -> {
                val fontModel = o as FontModel
                (activity.binding as AddCharacterBinding).edtText.setTypeface(TypefaceUtils.getTypeface(fontModel.value, activity))
                (activity.binding as AddCharacterBinding).tvText.setTypeface(TypefaceUtils.getTypeface(fontModel.value, activity))
                activity.fontName = fontModel.value
            }
            // Clears the current selection before asking to delete the path. Cancel uses a plain
            // click listener, while confirm uses the safe-click wrapper with a ClickAction that
            // carries the path.
            6 -> {
                val path = o as String
                activity.clearSelection()
                val alertDialogHolder = AlertDialogHolder(activity, R.string.delete, R.string.do_you_want_to_delete, R.string.delete)
                AppSettings.loadLocale(activity)
                alertDialogHolder.show()
                (alertDialogHolder.binding as TitleContentBinding).btnCancel.setOnClickListener(DeleteCancelListener(alertDialogHolder, activity, 1))
                val btnFunction: TextView = (alertDialogHolder.binding as TitleContentBinding).btnFunction
                AppSettings.setOnSafeClickListener(btnFunction, ClickAction(path, activity, alertDialogHolder, 2))
            }
            // The DataModel is handed unchanged to ActionTask kind 4.
            7 -> {
                val dataModel = o as DataModel
                ResultGuard.run(activity, ActionTask(4, activity, dataModel))
            }
            // Adds the image straight away with no network check, unlike branch 10.
            8 -> {
                val path = o as String
                activity.addImage(path)
            }
            9 -> {
                val position = o as Int
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val hasCapability = if (activeNetwork == null) false else connectivityManager.getNetworkCapabilities(activeNetwork)?.hasCapability(12) ?: false

                if (hasCapability) {
                    activity.loadPartItems(position)
                } else {
                    val addCharacterDialog = AddCharacterDialog(activity)
                    addCharacterDialog.show()
                }
            }
            // Same result as branch 8, but only when the internet check passes.
            10 -> {
                val path = o as String
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val hasCapability = if (activeNetwork == null) false else connectivityManager.getNetworkCapabilities(activeNetwork)?.hasCapability(12) ?: false

                if (hasCapability) {
                    activity.addImage(path)
                } else {
                    val addCharacterDialog = AddCharacterDialog(activity)
                    addCharacterDialog.show()
                }
            }
            11 -> {
                val position = o as Int
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val hasCapability = if (activeNetwork == null) false else connectivityManager.getNetworkCapabilities(activeNetwork)?.hasCapability(12) ?: false

                if (hasCapability) {
                    activity.loadBackgroundCategory(position)
                } else {
                    val addCharacterDialog = AddCharacterDialog(activity)
                    addCharacterDialog.show()
                }
            }
            // Commits the typed text as a sticker. Blank or whitespace-only input only shows a
            // toast. Otherwise the preview is filled, the drawing area is rendered into a bitmap
            // and added to stickerView, and then color, font, adapters and both text views go back
            // to their defaults.
            12 -> {
                KeyboardUtils.hideKeyboard(activity)
                val addCharacterBinding = activity.binding as AddCharacterBinding
                val textView = addCharacterBinding.tvText
                val editText = addCharacterBinding.edtText
                if (editText.text.toString().trim() == "") {
                    ViewUtils.showToast(activity, activity.getString(R.string.null_edt))
                } else {
                    addCharacterBinding.tvText.setText(editText.text.toString().trim())
                    // The sticker name is a text_ prefix joined to the current timestamp, and .png
                    // is appended when the draw is created.
                    val formattedDateTime = FileNameUtils.concat("text_", SimpleDateFormat("dd_MM_yyyy_hh_mm_ss").format(Date()))
                    val drawable = ContextCompat.getDrawable(activity, R.color.tranf)
                    // Render the text preview into a bitmap so it can be added as a sticker
                    val createBitmap = Bitmap.createBitmap(addCharacterBinding.layoutDraw.width, addCharacterBinding.layoutDraw.height, Bitmap.Config.ARGB_8888)
                    // createBitmap above throws IllegalArgumentException unless layoutDraw has a
                    // non-zero width and height. Drawing the view onto this canvas copies what
                    // layoutDraw shows at this moment, including the preview text just set.
                    val canvas = Canvas(createBitmap)
                    addCharacterBinding.layoutDraw.draw(canvas)
                    // The tranf color drawable is painted over the whole canvas after the view; if
                    // it cannot be resolved, the bitmap keeps only the view's pixels.
                    if (drawable != null) {
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                    }
                    val bitmapDrawable = BitmapDrawable(activity.resources, createBitmap)

                    val draw = DrawableDraw(bitmapDrawable, PathUtils.concat(formattedDateTime, ".png"))
                    addCharacterBinding.stickerView.addDraw(draw)
                    // Defaults after a commit are text color entry 1 and font entry 0. These match
                    // the selectedPosition values 1 and 0 set on the two adapters below.
                    activity.textColor = (ColorPalette.textColors(activity)[1] as TextModel).value
                    activity.fontName = (ColorPalette.fonts()[0] as FontModel).value
                    addCharacterBinding.edtText.setText(null)
                    addCharacterBinding.edtText.setTypeface(TypefaceUtils.getTypeface(activity.fontName, activity))
                    val editText2: TextView = addCharacterBinding.edtText
                    val num = activity.textColor
                    editText2.setTextColor(num!!)
                    val adapter = activity.textColorAdapter
                    adapter.selectedPosition = 1
                    adapter.notifyDataSetChanged()
                    val fontAdapter = activity.fontAdapter
                    fontAdapter.selectedPosition = 0
                    fontAdapter.notifyDataSetChanged()
                    // Both adapters get fresh lists after their selection is set, so the lists are
                    // rebuilt with the default entries highlighted.
                    activity.fontAdapter.setData(ColorPalette.fonts())
                    activity.textColorAdapter.setData(ColorPalette.textColors(activity))
                    textView.setText("")
                    textView.setTypeface(TypefaceUtils.getTypeface(activity.fontName, activity))
                    val num2 = activity.textColor
                    textView.setTextColor(num2!!)
                    addCharacterBinding.imgSave.setImageResource(R.drawable.ic_save)
                }
            }
            // A custom color from the picker goes on both text views. The color adapter's
            // selection becomes -1, so no preset entry stays highlighted.
            13 -> {
                val color = o as Int
                (activity.binding as AddCharacterBinding).edtText.setTextColor(color)
                (activity.binding as AddCharacterBinding).tvText.setTextColor(color)
                activity.textColor = color
                val colorAdapter = activity.textColorAdapter
                colorAdapter.selectedPosition = -1
                colorAdapter.notifyDataSetChanged()
                ViewUtils.hideSystemUi(activity)
            }
            // The image bitmap is cleared first so the new background color shows, and selectColor
            // always receives 0 here, whatever color was chosen.
            14 -> {
                val color = o as Int
                (activity.binding as AddCharacterBinding).imgBackground.setImageBitmap(null)
                (activity.binding as AddCharacterBinding).imgBackground.setBackgroundColor(color)
                activity.selectColor(0)
                ViewUtils.hideSystemUi(activity)
                ViewUtils.hideSystemUi(activity)
            }
            else -> {
                // Runs ViewActionCoroutine kind 7 on the IO dispatcher in a scope created for this
                // call. Its SupervisorJob keeps one child's failure from cancelling the scope, and
                // the empty ObjectRef is passed in as a holder for the coroutine.
                val bitmap = o as Bitmap
                val holder = Ref.ObjectRef<Any>()
                val exceptionHandlerElement = ExceptionHandlerElement(CoroutineExceptionHandler.Key, 19)
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandlerElement)
                scope.launch(block = ViewActionCoroutine(activity, bitmap, holder, null, 7))
            }
        }
    }
}
