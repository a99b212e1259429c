/*
 * Backs a RecyclerView with one binding type: every row is inflated by the same inflater whatever
 * the view type, and each bind call gets the row's binding, its item and its position. The rows
 * come from items, which setItems refills.
 */
package base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are bindings made by inflater. setItems replaces the rows, and each
 * row is shown by the subclass's bind.
 */
abstract class BindingAdapter<T : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : RecyclerView.Adapter<BindingAdapter.BindingHolder>() {

    val items = ArrayList<Any?>()

    class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun bind(viewBinding: ViewBinding, item: Any?, pos: Int)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<*>) {
        // Copies the references out of list, so later changes to that list do not reach the
        // adapter; notifyDataSetChanged then rebinds every visible row.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(inflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // bind receives the binding that inflater made, typed as ViewBinding, so a subclass casts
        // it back to T.
        bind(holder.binding, items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
