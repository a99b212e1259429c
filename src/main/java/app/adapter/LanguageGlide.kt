package app.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Glide's asDrawable() under its shrunk name, as LanguageAdapter writes it. */
fun RequestManager.i(): RequestBuilder<Drawable> = asDrawable()
