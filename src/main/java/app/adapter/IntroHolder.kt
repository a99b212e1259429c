package app.adapter

import androidx.recyclerview.widget.RecyclerView
import bindings.TwoViewBinding

/** One intro page. */
class IntroHolder(@JvmField val binding: TwoViewBinding) : RecyclerView.ViewHolder(binding.root)
