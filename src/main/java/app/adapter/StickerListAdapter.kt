/*
 * Lists saved DataModel stickers beneath one header row. Position 0 has view type 0 and gets a
 * HeaderHolder. Every other position is an ItemHolder showing items[position - 1]. Both kinds
 * inflate the same item_cat layout and differ only in which of addCat or normal is visible and
 * which listeners are attached. The add, delete and edit callbacks live in nullable fields that
 * are also exposed through the on…Click properties.
 */
package app.adapter

import app.sticker.tasks.ActionLambda
import addcharacter.AddCharacterAction
import addcharacter.AddCharacterInitializer
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemCatBinding
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import support.ViewFinder
import app.network.AppSettings
import views.ViewUtils

class StickerListAdapter(
    @JvmField val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The copy is reversed in place, so the caller's list is untouched. Input [a, b, c] is stored
     * as [c, b, a] and shown at positions 1 to 3.
     */
    fun setItems(list: ArrayList<DataModel>) {
        items.clear()
        items.addAll(list)
        this.items.reverse()
        notifyDataSetChanged()
    }

    @JvmField var headerBinding: AddCharacterInitializer? = null
    @JvmField val items: ArrayList<DataModel> = ArrayList()
    @JvmField var addListener: AddCharacterAction? = null
    @JvmField var deleteListener: AddCharacterAction? = null
    @JvmField var editListener: AddCharacterAction? = null

    /**
     * An empty list still yields 1, so the header always shows.
     */
    override fun getItemCount(): Int {
        // one extra row for the header
        return items.size + 1
    }

    /**
     * Only position 0 is a header. Every other position uses type 1, which onCreateViewHolder
     * turns into an ItemHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        } else {
            return 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            val v = holder.binding
            // Header and items share item_cat, so each branch shows one of addCat and normal and
            // hides the other.
            ViewUtils.styleText(v.txtNewCat)
            ViewUtils.show(v.addCat)
            ViewUtils.hide(v.normal)
            AppSettings.setClickListener(v.addCat, ActionLambda(holder.callbackAdapter, 8))
        } else if (holder is ItemHolder) {
            // The header takes position 0, hence the offset. Position 3 shows items[2].
            val item = items[position - 1]
            val v = holder.binding
            ViewUtils.hide(v.addCat)
            ViewUtils.show(v.normal)
            // The placeholder shows while loading, and ic_rate_two replaces it if the path cannot
            // be loaded.
            com.bumptech.glide.Glide.with(v.root).load(item.pathInternal).placeholder(AppSettings.placeholder)
                .error(R.drawable.ic_rate_two).into(v.imvImage)
            // The three listeners differ only in their code: 0 on btnDelete, 1 on btnEdit and 2 on
            // the whole row.
            v.btnDelete.setOnClickListener(ItemClickListener(holder.callbackAdapter, item, 0))
            v.btnEdit.setOnClickListener(ItemClickListener(holder.callbackAdapter, item, 1))
            v.root.setOnClickListener(ItemClickListener(holder.callbackAdapter, item, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cat, parent, false)
        // Headers and items both need all six views, because they share one binding type.
        var missingId = R.id.addCat
        val addCat = ViewFinder.findChildViewById(missingId, view) as RelativeLayout?
        if (addCat != null) {
            missingId = R.id.btnDelete
            val btnDelete = ViewFinder.findChildViewById(missingId, view) as ImageView?
            if (btnDelete != null) {
                missingId = R.id.btnEdit
                val btnEdit = ViewFinder.findChildViewById(missingId, view) as ImageView?
                if (btnEdit != null) {
                    missingId = R.id.imvImage
                    val imvImage = ViewFinder.findChildViewById(missingId, view) as ImageView?
                    if (imvImage != null) {
                        missingId = R.id.normal
                        val normal = ViewFinder.findChildViewById(missingId, view) as RelativeLayout?
                        if (normal != null) {
                            missingId = R.id.txtNewCat
                            val txtNewCat = ViewFinder.findChildViewById(missingId, view) as TextView?
                            if (txtNewCat != null) {
                                val binding = ItemCatBinding(
                                    view as ConstraintLayout,
                                    addCat,
                                    btnDelete,
                                    btnEdit,
                                    imvImage,
                                    normal,
                                    txtNewCat
                                )
                                // viewType alone decides the holder class, since the binding is
                                // identical for both.
                                return if (viewType == 0) {
                                    // header
                                    HeaderHolder(
                                        this,
                                        binding
                                    )
                                } else ItemHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** The same listeners under the names the editor assigns. */
    var onAddClick: AddCharacterInitializer?
        get() = headerBinding
        set(value) {
            headerBinding = value
        }

    /**
     * onItemClick is backed by addListener, so assigning either one replaces the other.
     */
    var onItemClick: AddCharacterAction?
        get() = addListener
        set(value) {
            addListener = value
        }

    var onDeleteClick: AddCharacterAction?
        get() = deleteListener
        set(value) {
            deleteListener = value
        }

    var onEditClick: AddCharacterAction?
        get() = editListener
        set(value) {
            editListener = value
        }

    /** The header's click (ActionLambda 8): the "new cat" action. */
    val onClick: (() -> Any?)? get() = headerBinding

    /** Refreshes the list after the cats changed. */
    fun setData(list: ArrayList<DataModel>) = setItems(list)
}
