/*
 * Switches the background panel between its image tab and its color tab. Index 0 shows the
 * category and background lists, hides the color list, styles the image tab as selected and
 * reloads the category stored in the view model. Any other index does the reverse and calls
 * selectColor with -2.
 */
package addcharacter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddCharacterBinding
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import views.ViewUtils

class CategoryTabClickListener(
    val binding: AddCharacterBinding,
    val activity: AddCharacterActivity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                ViewUtils.gone(binding.rcvColor)
                ViewUtils.visible(binding.rcvCategoryBackgroundImage)
                ViewUtils.visible(binding.rcvBackground)
                val imageTab: TextView = binding.tvImage
                // The selected tab uses the solid white drawable with brown text, and the other
                // tab uses the stroke drawable with white text.
                imageTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bd_100_solid_white))
                imageTab.setTextColor(ContextCompat.getColor(activity, R.color.brown_app_1))
                val colorTab: TextView = binding.tvColor
                colorTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bd_100_stroke_white))
                colorTab.setTextColor(ContextCompat.getColor(activity, R.color.white))
                // Passing the stored backgroundCategoryPosition makes the image tab reopen on that
                // category rather than a fixed one.
                activity.loadBackgroundCategory(activity.viewModel.backgroundCategoryPosition)
                return
            }
            else -> {
                val colorList: RecyclerView = binding.rcvColor
                ViewUtils.visible(colorList)
                val categoryList: RecyclerView = binding.rcvCategoryBackgroundImage
                ViewUtils.gone(categoryList)
                val backgroundList: RecyclerView = binding.rcvBackground
                ViewUtils.gone(backgroundList)
                val colorTab: TextView = binding.tvColor
                colorTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bd_100_solid_white))
                colorTab.setTextColor(ContextCompat.getColor(activity, R.color.brown_app_1))
                val imageTab: TextView = binding.tvImage
                imageTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bd_100_stroke_white))
                imageTab.setTextColor(ContextCompat.getColor(activity, R.color.white))
                // Passes -2 to selectColor, a value different from the 0 and list positions that
                // the color handlers pass.
                activity.selectColor(-2)
                return
            }
        }
    }
}
