/*
 * Loads the article's header image with Glide as a bitmap, and also listens to that same request.
 * When the bitmap is ready, a Palette is generated from it in the background, and its chosen
 * swatch recolors the header background, title text, collapsing scrim and status bar of the owning
 * activity. If the load fails, the header image is hidden instead.
 */
package com.sylerel.medical.app.ui.detailscreen

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylerel.medical.app.utils.Log

/**
 * Holds a strong reference to the activity for the whole Glide request.
 */
internal class DetailPaletteListener(private val activity: BaseDetailActivity_V2) :
    RequestListener<Bitmap> {

    /** Loads the header image [url] into [imageView]; this listener then recolors the bars from it. */
    fun setGlide(url: String, imageView: ImageView?) {
        // A null image view means nothing is loaded.
        imageView ?: return
        Glide.with(activity).asBitmap().load(url).listener(this).into(imageView)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        activity.m_imageCollapsingTollbar!!.visibility = View.GONE
        // Returning false lets Glide go on with its usual failure handling of the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        try {
            // A null bitmap throws here and falls into the catch, leaving the colors unchanged.
            val palette = Palette.from(resource!!)
            palette.generate { p ->
                applyPaletteColors(
                    activity,
                    p
                )
            }
        } catch (e: Exception) {
            Log.e("BaseDetailActivity_V2", e) { "Palette generation failed" }
        }
        // Returning false lets Glide put the bitmap into the ImageView as usual.
        return false
    }

    private companion object {
        private fun applyPaletteColors(activity: BaseDetailActivity_V2, palette: Palette?) {
            try {
                // only set color if we have a result
                var result = palette!!.vibrantSwatch
                // The vibrant swatch is preferred, then the first swatch in the list; with no
                // swatches at all, nothing is recolored.
                if (result == null && palette.swatches.size > 0) result = palette.swatches[0]
                result?.let {
                    activity.m_imageCollapsingTollbar?.setBackgroundColor(it.rgb)
                    activity.m_tollbar_text?.setTextColor(it.titleTextColor)
                    activity.m_collapsionToolbar?.setContentScrimColor(it.rgb)
                    activity.window.statusBarColor = it.rgb
                }

            } catch (e: Exception) {
                Log.e("BaseDetailActivity_V2", e) { "Palette colors apply failed" }
            }
        }
    }
}
