/*
 * Bundles many small setup steps and actions for AddCharacterActivity into one no-argument
 * function object whose type code picks the branch. Type 0 is the main screen setup. It loads the
 * native ad, creates the progress dialog and attaches an adapter to each list with its item
 * animator removed. It also fills the font and text color lists, gathers the tab and control views
 * into lists, starts ActivityCoroutine, enables the drawing view and applies the default font and
 * color. Other types return new adapters, open an image picker or CreateActivity, or only hide the
 * system bars again. Type 2 runs type 11 through ResultGuard.runGuarded, and types 3, 9 and 10 are
 * used together by the color picker.
 */
package addcharacter

import app.sticker.tasks.ActivityCoroutine
import app.sticker.adapter.CategoryBackgroundImageAdapter
import app.sticker.adapter.CategoryStickerAdapter
import app.network.AppSettings
import app.network.ColorPalette
import fonts.TypefaceUtils
import guard.ResultGuard
import util.ViewUtils
import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.velvavo.cutecat.emojicat.sticker.custom.draw.DrawChangeListener
import ads.AdManager
import app.adapter.StickerListAdapter
import dialog.ui.ColorPickerDialog
import dialog.ui.ProgressDialog

class AddCharacterInitializer(
    val activity: AddCharacterActivity,
    val type: Int
) : () -> Any {

    /**
     * The when is returned as the value, so the adapter branches (4, 6, 12 and any unknown code)
     * hand a new instance to the caller; the other branches return Unit. For example, type 13
     * falls to else and yields a CategoryStickerAdapter, just like type 6.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                AdManager.getInstance().loadNativeAd(
                    activity,
                    activity.getString(R.string.native_collap_addcat),
                    activity.getBinding().nativeAdContainer
                )
                val binding = activity.getBinding()
                ViewUtils.markSelected(binding.label1)
                ViewUtils.markSelected(binding.label2)
                ViewUtils.markSelected(binding.label3)
                ViewUtils.markSelected(binding.label4)
                // loading is set here, before AddCharacterClickListener type 2 calls
                // loading.show().
                activity.loading = ProgressDialog(activity)
                activity.getBinding().rvStickerList.setAdapter(activity.getStickerListAdapter())
                // Every list gets a null item animator, so data changes redraw at once with no
                // animation.
                activity.getBinding().rvStickerList.setItemAnimator(null)
                activity.getBinding().rvCategoryStickers.setAdapter(activity.categoryStickerAdapter)
                activity.getBinding().rvCategoryStickers.setItemAnimator(null)
                activity.getBinding().rvCategoryItems.setAdapter(activity.categoryItemAdapter)
                activity.getBinding().rvCategoryItems.setItemAnimator(null)
                activity.getBinding().rvBackgroundImages.setAdapter(activity.backgroundImageAdapter)
                activity.getBinding().rvBackgroundImages.setItemAnimator(null)
                activity.getBinding().rvCategoryParts.setAdapter(activity.categoryPartAdapter)
                activity.getBinding().rvCategoryParts.setItemAnimator(null)
                activity.getBinding().rvCategoryOptions.setAdapter(activity.categoryOptionAdapter)
                activity.getBinding().rvCategoryOptions.setItemAnimator(null)
                activity.getBinding().rvExtraStickers.setAdapter(activity.extraStickerAdapter)
                activity.getBinding().rvExtraStickers.setItemAnimator(null)
                activity.getBinding().rvExtraItems.setAdapter(activity.extraItemAdapter)
                activity.getBinding().rvExtraItems.setItemAnimator(null)
                activity.getBinding().rvFonts.setAdapter(activity.fontAdapter)
                activity.getBinding().rvFonts.setItemAnimator(null)
                activity.fontAdapter.setData(ColorPalette.getFonts())
                activity.getBinding().rvTextColors.setAdapter(activity.getTextColorAdapter())
                activity.getBinding().rvTextColors.setItemAnimator(null)
                activity.getTextColorAdapter().setData(ColorPalette.getTextColors(activity))
                val tabBinding = activity.getBinding()
                // tabViews, tabIcons and tabLayouts each hold five views in order 1 to 5, so the
                // same index picks matching views across the three lists.
                activity.tabViews = arrayListOf(
                    tabBinding.tabView1,
                    tabBinding.tabView2,
                    tabBinding.tabView3,
                    tabBinding.tabView4,
                    tabBinding.tabView5
                )
                // The coroutine class is launched as the block of a suspend lambda
                @Suppress("UNCHECKED_CAST")
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ActivityCoroutine(activity, null, 2) as suspend CoroutineScope.() -> Unit
                )
                val iconBinding = activity.getBinding()
                activity.tabIcons = arrayListOf(
                    iconBinding.tabIcon1,
                    iconBinding.tabIcon2,
                    iconBinding.tabIcon3,
                    iconBinding.tabIcon4,
                    iconBinding.tabIcon5
                )
                activity.tabLayouts = arrayListOf(
                    iconBinding.tabLayout1,
                    iconBinding.tabLayout2,
                    iconBinding.tabLayout3,
                    iconBinding.tabLayout4,
                    iconBinding.tabLayout5
                )
                val controlBinding = activity.getBinding()
                // The order matters: AddCharacterClickListener type 0 treats index 0 as the full
                // panel and index 1 as the compact one.
                activity.controlViews = arrayListOf(
                    controlBinding.controlPanel,
                    controlBinding.controlPanelCompact
                )
                val drawView = activity.getBinding().drawView
                drawView.drawEnabled = true
                drawView.postInvalidate()
                drawView.invalidate()
                drawView.onDrawChangeListener = DrawChangeListener(activity, 2)
                // The cast throws ClassCastException if the layout gives controlPanel params that
                // are not MarginLayoutParams.
                activity.controlPanelParams = activity.getBinding().controlPanel.getLayoutParams() as ViewGroup.MarginLayoutParams
                // The default text color is palette entry 1 and the default font is entry 0, so
                // the palette needs at least two colors and one font or the indexing throws; the
                // same values go to both textInput and textPreview.
                activity.textColor = ColorPalette.getTextColors(activity)[1].value
                activity.fontValue = ColorPalette.getFonts()[0].value
                activity.getBinding().textInput.setTypeface(TypefaceUtils.getTypeface(activity.fontValue, activity))
                activity.getBinding().textInput.setTextColor(activity.textColor!!)
                activity.getBinding().textPreview.setTypeface(TypefaceUtils.getTypeface(activity.fontValue, activity))
                activity.getBinding().textPreview.setTextColor(activity.textColor!!)
                ViewUtils.setupRootView(activity, activity.getBinding().rootContainer)
            }
            1 -> {
                activity.handleBack()
            }
            // Nothing is opened here directly; CreateActivity starts only when
            // ResultGuard.runGuarded invokes the type 11 initializer.
            2 -> {
                ResultGuard.runGuarded(activity, AddCharacterInitializer(activity, 11))
            }
            3 -> {
                // The dialog's two extra callbacks are types 9 and 10, which only hide the system
                // bars, so the bars are hidden again whenever the dialog calls either one.
                ColorPickerDialog(activity, AddCharacterAction(activity, 14), AddCharacterInitializer(activity, 9), AddCharacterInitializer(activity, 10)).show()
            }
            4 -> {
                StickerListAdapter(activity)
            }
            5 -> {
                // The picked image comes back in onActivityResult under request code 103.
                val intent = Intent("android.intent.action.PICK")
                intent.setType("image/*")
                activity.startActivityForResult(intent, 103)
            }
            6 -> {
                CategoryStickerAdapter(activity)
            }
            7 -> {
                ViewUtils.hideSystemBars(activity)
            }
            8 -> {
                ViewUtils.hideSystemBars(activity)
            }
            9 -> {
                ViewUtils.hideSystemBars(activity)
            }
            10 -> {
                ViewUtils.hideSystemBars(activity)
            }
            11 -> {
                activity.hideAllPanels()
                // soundEnabled is set before CreateActivity starts, and the result returns under
                // AppSettings.createRequestCode.
                AppSettings.soundEnabled = true
                val Key = Intent(activity, CreateActivity::class.java)
                Key.putExtra("intent_key", "intent_key")
                activity.startActivityForResult(Key, AppSettings.createRequestCode)
            }
            12 -> {
                CategoryBackgroundImageAdapter(activity)
            }
            else -> {
                CategoryStickerAdapter(activity)
            }
        }
    }
}
