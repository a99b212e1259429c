/*
 * Lists the selectable languages, each row showing its name, a flag chosen from its code, and a
 * highlighted background and tick when the model's activate flag is set. setSelectedCode moves the
 * selection by rewriting activate on every model and then rebinding all rows. Clicks on a row's
 * container go to a DialogClickListener2 built with this adapter and the row's model. The activity
 * passed in also serves as the Context for drawables and Glide.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sticker.tasks.DialogClickListener2
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.LanguageModel
import com.velvavo.cutecat.emojicat.sticker.ui.LanguageActivity
import listener.LanguageListener

class LanguageAdapter(
    languageModelList: ArrayList<LanguageModel>,
    val listener: LanguageListener,
    val activity: LanguageActivity
) : RecyclerView.Adapter<LanguageViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy, so setSelectedCode's changes to activate are
     * seen by whoever passed it in.
     */
    val languages: List<LanguageModel> = languageModelList

    fun setSelectedCode(code: String) {
        // Every model whose code equals the argument becomes active and all others inactive; an
        // unknown code leaves none active, and duplicate codes would mark several.
        languages.forEach {
            it.activate = it.code == code
        }
        // Which rows changed is not tracked, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val model = languages[position]

        with(holder.binding) {
            (tvName as TextView).text = model.name

            val context: Context = activity

            (rlItem as RelativeLayout).background = if (model.activate) {
                context.getDrawable(R.drawable.bd_10_stroke_gold_solid_brow)
            } else {
                context.getDrawable(R.drawable.bd_10_stroke_gold_solid_tranf)
            }

            ivTick.background = if (model.activate) {
                context.getDrawable(R.drawable.ic_tick_lang)
            } else {
                context.getDrawable(R.drawable.ic_not_tick_lang)
            }

            // Only these seven codes load a flag; any other code loads no image into ivFlag.
            when (model.code) {
                "en" -> {
                    Glide.with(context).asDrawable().load(R.drawable.ic_flag_english)
                        .into(ivFlag)
                }

                "es" -> {
                    Glide.with(context).asDrawable().load(R.drawable.ic_flag_spanish)
                        .into(ivFlag)
                }

                "pt" -> {
                    Glide.with(context).asDrawable().load(R.drawable.ic_flag_portugeese)
                        .into(ivFlag)
                }

                "in" -> {
                    Glide.with(context).asDrawable().load(R.drawable.ic_flag_indo)
                        .into(ivFlag)
                }

                "fr" -> {
                    Glide.with(context).asDrawable().load(R.drawable.ic_flag_french)
                        .into(ivFlag)
                }

                "hi" -> {
                    Glide.with(context).asDrawable().load(R.drawable.ic_flag_hindi)
                        .into(ivFlag)
                }

                "de" -> {
                    Glide.with(context).asDrawable().load(R.drawable.ic_flag_germani)
                        .into(ivFlag)
                }

            }

            (llContainer as LinearLayout).setOnClickListener(DialogClickListener2(3, this@LanguageAdapter, model))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }
}
