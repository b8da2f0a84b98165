package com.sylerel.medical.app.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Glide requests of the list rows: a recycled row's image is replaced without a cross-fade from the old one. */
object GlideUtils {
    /**
     * dontAnimate drops Glide's default transition, so the new image shows at once.
     */
    fun loadIntoViewRecyclerView(request: RequestManager, model: Any): RequestBuilder<Drawable> =
        request.load(model).dontAnimate()

    /**
     * Keeps the builder's type and any options set on it before the load.
     */
    fun <T> loadIntoViewRecyclerView(request: RequestBuilder<T>, model: Any): RequestBuilder<T> =
        request.load(model).dontAnimate()
}
