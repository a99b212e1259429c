package com.velvavo.cutecat.emojicat.sticker.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.PageListBinding

/** The language list of activity_language (PageListBinding calls it recyclerView). */
val PageListBinding.rvLanguage: RecyclerView get() = recyclerView
