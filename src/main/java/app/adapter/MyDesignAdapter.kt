/*
 * Shows saved designs, whose file paths are kept as plain strings in the order given, each loaded
 * by Glide straight from its path. Each row's whole area and its delete button get
 * DesignClickListener objects that share the adapter and path and differ only by a code of 0 or 1.
 * onCreateViewHolder looks up each child view by hand and throws, naming the first one that is
 * absent.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyDesignItemBinding
import app.network.AppSettings
import app.sticker.tasks.AlbumActionHandler
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.R
import views.ViewLookup

class MyDesignAdapter(val activity: Activity) :
    RecyclerView.Adapter<MyDesignViewHolder>() {
    /**
     * Filled by copying in setItems, so later changes to the caller's list do not reach the rows
     * until setItems or setData is called again.
     */
    val items = ArrayList<String>()

    fun setItems(list: ArrayList<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MyDesignViewHolder, position: Int) {
        val model = items[position]

        with(holder.binding) {
            // The same path string is the Glide model and the value given to both click listeners.
            Glide.with(root as ConstraintLayout)
                .load(model)
                .placeholder(AppSettings.shimmerDrawable)
                .error(R.drawable.ic_rate_two)
                .into(imgImage as ImageView)

            (root as ConstraintLayout).setOnClickListener(
                DesignClickListener(
                    holder.adapter,
                    model,
                    0
                )
            )
            btnDelete.setOnClickListener(
                DesignClickListener(
                    holder.adapter,
                    model,
                    1
                )
            )
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDesignViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_design, parent, false)
        // Bind the item views by hand; the id of the first missing view is reported
        var missingId = R.id.btnDelete
        val btnDelete = ViewLookup.findChildViewById(missingId, view) as ImageView?
        if (btnDelete != null) {
            missingId = R.id.imgImage
            val imgImage = ViewLookup.findChildViewById(missingId, view) as ImageView?
            if (imgImage != null) {
                // This binding has no edit button, unlike MyCatItemBinding, so only the two clicks
                // above are wired.
                return MyDesignViewHolder(
                    this,
                    MyDesignItemBinding(view as ConstraintLayout, btnDelete, imgImage, 2)
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    var onDeleteListener: AlbumActionHandler? = null
    var onEditListener: AlbumActionHandler? = null

    /** Refreshes the list after a delete. */
    fun setData(list: ArrayList<String>) = setItems(list)
}
