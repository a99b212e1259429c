/*
 * Feeds the intro screen's pages from a fixed list of IntroModel passed at construction. There is
 * no method to change the list. Each row inflates item_intro, and onBindViewHolder sets the image
 * resource and title on the two views kept in a TwoViewBinding. Rows get no click handling.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.TwoViewBinding
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.IntroModel
import com.velvavo.cutecat.emojicat.sticker.ui.IntroActivity
import support.ViewFinder

class IntroAdapter(
    activity: IntroActivity,
    @JvmField val items: List<IntroModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as IntroHolder
        val item = items[position]
        val binding = holder.binding
        (binding.imageView as AppCompatImageView).setImageResource(item.image)
        (binding.contentView as TextView).setText(item.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_intro, parent, false)
        // Lookups run in order and missingId follows them, so the error names the first absent
        // view.
        var missingId = R.id.imvImage
        val imvImage = ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?
        if (imvImage != null) {
            missingId = R.id.txtIntro
            val txtIntro = ViewFinder.findChildViewById(missingId, view) as TextView?
            if (txtIntro != null) {
                val binding = TwoViewBinding(view as ConstraintLayout, imvImage, txtIntro, 1)
                // Unlike the other holders, IntroHolder gets only the binding and no adapter
                // reference.
                return IntroHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
