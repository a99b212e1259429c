/*
 * Wraps the inflated success-screen layout and resolves its ten child views once, in declaration
 * order, while the binding is constructed.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.velvavo.cutecat.emojicat.sticker.R

/** The binding of activity_successfully: the saved design, download, share, back, home, album. */
class SuccessfullyBinding(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    /**
     * Returns the view with that id, cast to the type the property declares. A missing view stops
     * construction with a NullPointerException naming the id, so a binding never exists with a
     * missing child.
     */
    private fun <T : View> find(id: Int): T =
        rootView.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    val nativeAds: FrameLayout = find(R.id.nativeAds)
    val txtTitle: TextView = find(R.id.txtTitle)
    val txtAlbum: TextView = find(R.id.txtAlbum)
    val txtDownload: TextView = find(R.id.txtDownload)
    val imvImage: ImageView = find(R.id.imvImage)
    val btnDownload: View = find(R.id.btnDownload)
    val btnShare: View = find(R.id.btnShare)
    val btnBack: View = find(R.id.btnBack)
    val btnHome: View = find(R.id.btnHome)
    val btnAlbum: View = find(R.id.btnAlbum)

    /** The image under the name the load step uses. */
    val imageResult: ImageView get() = imvImage

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SuccessfullyBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SuccessfullyBinding {
            // Always inflates with attachToParent false, so the root takes the parent's layout
            // params without being added to it. Adding it afterwards depends on the flag, and a
            // null parent with true attaches nothing.
            val root = inflater.inflate(R.layout.activity_successfully, parent, false)
            if (attachToParent) parent?.addView(root)
            return SuccessfullyBinding(root)
        }
    }
}
