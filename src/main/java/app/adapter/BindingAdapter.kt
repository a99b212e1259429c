/*
 * Narrows the base adapter's bind to ActivityBinding rows with non-null items; subclasses
 * implement the typed bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ActivityBinding

/** base.BindingAdapter for rows of app.binding.ActivityBinding with non-null data. */
abstract class BindingAdapter(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityBinding
) : base.BindingAdapter<ActivityBinding>(inflater) {

    abstract fun bind(binding: ActivityBinding, data: Any, position: Int)

    final override fun bind(viewBinding: ViewBinding, item: Any?, pos: Int) {
        // A null item throws at !!, and a binding of another type fails the cast.
        bind(viewBinding as ActivityBinding, item!!, pos)
    }
}
