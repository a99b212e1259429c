package app.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

// Glide calls under their shrunk names, as the adapters write them: l(url) load,
// l(drawable) placeholder, g(drawable) / f(resId) error, B(view) into.

fun RequestManager.l(url: String?): RequestBuilder<Drawable> = load(url)

fun <T> RequestBuilder<T>.l(placeholder: Drawable?): RequestBuilder<T> = placeholder(placeholder)

fun <T> RequestBuilder<T>.g(error: Drawable?): RequestBuilder<T> = error(error)

fun <T> RequestBuilder<T>.f(errorResId: Int): RequestBuilder<T> = error(errorResId)

fun <T> RequestBuilder<T>.B(view: ImageView) = into(view)
