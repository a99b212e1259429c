/*
 * Shows a strip of ItemNavCustomModel entries. Each cell shows exactly one of three views: a None
 * button, a Random button or a Glide-loaded image. A stroke marks the selected entry. Positions 0
 * and 1 choose their view by whether the item's path matches "/body/" (isNone), and later
 * positions always show the image. Image, None and Random clicks go to the holder's
 * callbackAdapter through PositionClickListener (item, position, 1), PositionClickAction
 * (position, 3) and ViewClickDispatcher (10). clickHandler, customAction and binaryAction are
 * nullable slots set from outside.
 */
package app.adapter

import app.sticker.tasks.ActivityClickLambda
import app.sticker.tasks.BinaryLambda
import app.sticker.tasks.CustomActivityAction
import actions.PositionClickAction
import app.sticker.tasks.ViewClickDispatcher
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemCustomBinding
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import compat.ContextColors
import support.ViewFinder
import text.StringChecks
import app.network.AppSettings
import views.ViewUtils

class NavCustomAdapter(
    @JvmField val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val items: ArrayList<ItemNavCustomModel> = ArrayList()
    @JvmField var clickHandler: ActivityClickLambda? = null
    @JvmField var customAction: CustomActivityAction? = null
    @JvmField var binaryAction: BinaryLambda? = null

    /** The strip's random button runs customAction, and None runs clickHandler with its position. */
    val clickAction get() = customAction
    val onItemClick get() = clickHandler

    @Suppress("UNCHECKED_CAST")
    fun setListItem(list: ArrayList<*>) {
        items.clear()
        items.addAll(list as ArrayList<ItemNavCustomModel>)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CustomHolder
        val item = items[position]
        val context = holder.callbackAdapter.context

        val binding = holder.binding

        // isNone is the StringChecks.contains result for "/body/" and the path, and only positions
        // 0 and 1 read it.
        val isNone = StringChecks.contains("/body/", item.path)

        // Outcomes: at position 0, isNone shows Random and otherwise None. At position 1, isNone
        // shows the image and otherwise Random. For example, if the first two paths both give
        // isNone, the strip starts with Random and then the image of item 1. Every branch sets all
        // three views, so recycled cells never keep another position's state.
        when (position) {
            0 -> {
                if (isNone) {
                    ViewUtils.hide(binding.btnNone)
                    ViewUtils.hide(binding.imvImage as ImageView)
                    ViewUtils.show(binding.btnRandom)
                } else {
                    ViewUtils.show(binding.btnNone)
                    ViewUtils.hide(binding.imvImage as ImageView)
                    ViewUtils.hide(binding.btnRandom)
                }
            }

            1 -> {
                if (!isNone) {
                    ViewUtils.hide(binding.btnNone)
                    ViewUtils.hide(binding.imvImage as ImageView)
                    ViewUtils.show(binding.btnRandom)
                } else {
                    ViewUtils.hide(binding.btnNone)
                    ViewUtils.show(binding.imvImage as ImageView)
                    ViewUtils.hide(binding.btnRandom)
                    // The same placeholder serves as the error drawable, so a failed load looks
                    // like one still pending.
                    Glide.with(binding.root as ConstraintLayout).load(item.path)
                        .placeholder(AppSettings.placeholder).error(AppSettings.placeholder).into(binding.imvImage as ImageView)
                }
            }

            else -> {
                ViewUtils.hide(binding.btnNone)
                ViewUtils.show(binding.imvImage as ImageView)
                ViewUtils.hide(binding.btnRandom)
                Glide.with(binding.root as ConstraintLayout).load(item.path)
                    .placeholder(AppSettings.placeholder).error(AppSettings.placeholder).into(binding.imvImage as ImageView)
            }
        }

        if (item.isSelected) {
            // 2 dp is converted to pixels and truncated. At density 2.75 that is 5.5, so the
            // stroke is 5 px.
            val width = (2 * context.resources.displayMetrics.density).toInt()
            (binding.strokeFocus as MaterialCardView).strokeWidth = width
            val yellowColor = ContextColors.getColor(context, R.color.yellow_app_1)
            (binding.strokeFocus as MaterialCardView).strokeColor = yellowColor
        } else {
            // A width of 0 hides the stroke, so its colour is left as it was.
            val width = (0 * context.resources.displayMetrics.density).toInt()
            (binding.strokeFocus as MaterialCardView).strokeWidth = width
        }

        (binding.imvImage as ImageView).setOnClickListener(
            PositionClickListener(
                holder.callbackAdapter,
                item,
                position,
                1
            )
        )

        // Listeners are attached on every bind whichever view is visible, and each captures the
        // position current at bind time.
        binding.btnNone.setOnClickListener(
            PositionClickAction(
                position,
                3,
                holder.callbackAdapter
            )
        )

        binding.btnRandom.setOnClickListener(
            ViewClickDispatcher(
                holder.callbackAdapter,
                10
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_custom, parent, false)
        var missingId = R.id.btnNone
        val btnNone = ViewFinder.findChildViewById(missingId, view) as ImageView?
        if (btnNone != null) {
            missingId = R.id.btnRandom
            val btnRandom = ViewFinder.findChildViewById(missingId, view) as ImageView?
            if (btnRandom != null) {
                missingId = R.id.imvImage
                val imvImage = ViewFinder.findChildViewById(missingId, view) as ImageView?
                if (imvImage != null) {
                    missingId = R.id.layoutFocus
                    // layoutFocus must exist for creation to succeed even though it is not kept in
                    // the binding.
                    if ((ViewFinder.findChildViewById(missingId, view) as RelativeLayout?) != null) {
                        missingId = R.id.strokeFocus
                        val strokeFocus = ViewFinder.findChildViewById(missingId, view) as MaterialCardView?
                        if (strokeFocus != null) {
                            val root = view as ConstraintLayout
                            val binding = ItemCustomBinding(root, btnNone, btnRandom, imvImage, strokeFocus)
                            return CustomHolder(this, binding)
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
        throw NullPointerException(message)
    }
}
