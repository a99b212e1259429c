/*
 * The Glide request is tied to the owner view's lifecycle; the AppSettings placeholder shows while
 * the image loads and stays in place if the load fails.
 */
package images

import android.view.View
import android.widget.ImageView
import app.network.AppSettings
import com.bumptech.glide.Glide

/** Loads an image URL into a view through Glide, with the shimmer while it loads. */
object ImageLoader {
    @JvmStatic
    fun load(owner: View, url: String?, into: ImageView) {
        Glide.with(owner).load(url).placeholder(AppSettings.placeholder).error(AppSettings.placeholder).into(into)
    }
}
