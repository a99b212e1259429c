/*
 * Glide ties the request to the activity's lifecycle and loads path asynchronously into this view.
 */
package extensions

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at path (a URL or a file) into this view. */
fun ImageView.loadImage(activity: Activity, path: String) {
    Glide.with(activity).load(path).into(this)
}
