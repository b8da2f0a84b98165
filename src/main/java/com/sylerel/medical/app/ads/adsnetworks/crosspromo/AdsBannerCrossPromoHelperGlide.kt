/*
 * Builds an ImageView for one BannerData, adds it to the container at full width and a fixed
 * height, then lets Glide fill it from imageUrl. A click reports the banner id to analytics,
 * records it through LinksHelper and passes the banner's uri to clickBannerListener. A failed load
 * calls nextCrossPromo so the caller can show another banner.
 */
package com.sylerel.medical.app.ads.adsnetworks.crosspromo

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylerel.medical.app.ads.adsnetworks.crosspromo.models.BannerData
import com.sylerel.medical.app.utils.LinksHelper
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import com.sylerel.medical.app.utils.ui.px

/** Picture banner loaded by Glide from imageUrl; a failed load moves on to the next cross promo. */
class AdsBannerCrossPromoHelperGlide(
    private val adsContainer: ViewGroup,
    private val data: BannerData,
    private val nextCrossPromo: () -> Unit,
    private val clickBannerListener: (String) -> Unit
) : CrossPromoBanner {
    override fun show() {
        val image = ImageView(adsContainer.context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setOnClickListener {
            TrackerUtils.crosspromo_click(data.id)
            LinksHelper.addClickedCrossPromo(adsContainer.context, data.id)
            clickBannerListener(data.uri)
        }
        // The view is added before the image arrives, so the slot already has its height while
        // Glide loads.
        adsContainer.addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50.px))
        Glide.with(image).load(data.imageUrl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                // Returning false lets Glide carry on with its own failure handling on the target
                // after nextCrossPromo has run.
                nextCrossPromo()
                return false
            }

            // False lets Glide put the drawable into the ImageView itself.
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) = false
        }).into(image)
    }
}
