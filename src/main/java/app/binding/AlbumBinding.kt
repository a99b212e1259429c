/*
 * A view binding for the album screen. All stored views are looked up at construction, which fails
 * with a NullPointerException naming the missing id. tabSwitch is read from btnMyCat's parent on
 * every access and fails with a ClassCastException only if that parent is not a View.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velvavo.cutecat.emojicat.sticker.R

/** The binding of activity_album: the two tabs (My cat, My design), their lists and the bottom bar. */
class AlbumBinding(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    private fun <T : View> find(id: Int): T =
        rootView.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    val btnBack: View = find(R.id.btnBack)
    val btnMusic: ImageView = find(R.id.btnMusic)
    val txtTitle: TextView = find(R.id.txtTitle)
    val flNativeCollab: FrameLayout = find(R.id.flNativeCollab)
    val btnMyCat: View = find(R.id.btnMyCat)
    val btnMyDesign: View = find(R.id.btnMyDesign)
    val rcvMyCat: RecyclerView = find(R.id.rcvMyCat)
    val rcvMyDesign: RecyclerView = find(R.id.rcvMyDesign)
    val layoutNoItem: View = find(R.id.layoutNoItem)
    val layoutBottom: View = find(R.id.layoutBottom)
    val btnDownload: View = find(R.id.btnDownload)
    val btnTelegram: View = find(R.id.btnTelegram)
    val txtTelegram: TextView = find(R.id.txtTelegram)
    val btnWhatsApp: View = find(R.id.btnWhatsApp)
    val txtWhatsapp: TextView = find(R.id.txtWhatsapp)

    /** The tab switch: the container of the two tab buttons, whose background shows the open tab. */
    val tabSwitch: View get() = btnMyCat.parent as View

    /** The empty state and the bottom bar under the names the delete step uses. */
    val layoutEmpty: View get() = layoutNoItem
    /**
     * listContent is layoutBottom, the bar with the download and share buttons, not rcvMyCat or
     * rcvMyDesign.
     */
    val listContent: View get() = layoutBottom

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AlbumBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AlbumBinding {
            // The root is inflated unattached so the binding wraps it rather than parent. It is
            // added by hand only when attachToParent is true and parent is not null.
            val root = inflater.inflate(R.layout.activity_album, parent, false)
            if (attachToParent) parent?.addView(root)
            return AlbumBinding(root)
        }
    }
}
