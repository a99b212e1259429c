/*
 * Shows saved cat images in the reverse of the order given, each loaded by Glide from the model's
 * pathInternal. Every row wires three clicks, for the whole row, delete and edit, to PathMatcher
 * objects that share the adapter and model and differ only by a code of 0, 1 or 2. Row views are
 * looked up by hand in onCreateViewHolder.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyCatItemBinding
import app.network.AppSettings
import app.sticker.tasks.AlbumActionHandler
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import views.ViewLookup

class MyCatAdapter(val activity: Activity) :
    RecyclerView.Adapter<MyCatViewHolder>() {
    /**
     * Adapter-owned copy of the rows; setItems replaces its contents and setData is only another
     * name for it.
     */
    val items = ArrayList<DataModel>()

    fun setItems(list: ArrayList<DataModel>) {
        items.clear()
        items.addAll(list)
        // Only this copy is reversed, so the caller's list keeps its order: given [a, b, c], the
        // rows show c, b, a.
        items.reverse()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MyCatViewHolder, position: Int) {
        val model = items[position]

        with(holder.binding) {
            // The shimmer placeholder shows while loading, and ic_rate_two replaces the image if
            // the load fails.
            Glide.with(root)
                .load(model.pathInternal)
                .placeholder(AppSettings.shimmerDrawable)
                .error(R.drawable.ic_rate_two)
                .into(imgImage)

            root.setOnClickListener(PathMatcher(holder.adapter,model,0))
            btnDelete.setOnClickListener(PathMatcher(holder.adapter,model,1))
            btnEdit.setOnClickListener(PathMatcher(holder.adapter,model,2))
        }
    }
    var onPreviewListener :AlbumActionHandler?=null
    var onDeleteListener :AlbumActionHandler?=null
    var onEditListener :AlbumActionHandler?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCatViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_cat, parent, false)
        // Bind the item views by hand; the id of the first missing view is reported
        var missingId = R.id.btnDelete
        // The lookups run in the order btnDelete, btnEdit, imgImage, and missingId is updated
        // before each one.
        val btnDelete = ViewLookup.findChildViewById(missingId, view) as ImageView?
        if (btnDelete != null) {
            missingId = R.id.btnEdit
            val btnEdit = ViewLookup.findChildViewById(missingId, view) as ImageView?
            if (btnEdit != null) {
                missingId = R.id.imgImage
                val imgImage = ViewLookup.findChildViewById(missingId, view) as ImageView?
                if (imgImage != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    return MyCatViewHolder(this,MyCatItemBinding(view as ConstraintLayout, btnDelete, btnEdit, imgImage))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** Refreshes the list after a delete. */
    fun setData(list: ArrayList<DataModel>) = setItems(list)
}
