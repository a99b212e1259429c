/*
 * Stores the viewer screen's views as they were constructed; imageDs and imageNormal read imvImage
 * and imvImageCat, so images or listeners set through either name reach the same view.
 */
package binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The binding of activity_view (the viewer); ViewActivity.createBinding finds the views. */
class ActivityViewBinding(
    @JvmField val flNativeCollab: FrameLayout,
    @JvmField val btnBack: ImageView,
    @JvmField val btnDelete: ImageView,
    @JvmField val imvImage: ImageView,
    @JvmField val imvImageCat: ImageView,
    @JvmField val btnDownload: LinearLayout,
    @JvmField val btnShare: LinearLayout,
    @JvmField val txtDownload: TextView,
    @JvmField val txtShare: TextView,
    @JvmField val txtTitle: TextView,
    private val rootView: ConstraintLayout
) : ViewBinding {
    /**
     * The ConstraintLayout return type lets callers use the root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The image views under the names the load step uses: a design, or a cat. */
    val imageDs: ImageView get() = imvImage
    val imageNormal: ImageView get() = imvImageCat
}
