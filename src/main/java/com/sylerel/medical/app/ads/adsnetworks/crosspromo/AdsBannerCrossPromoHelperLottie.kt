/*
 * Same flow as the Glide banner, but with a LottieAnimationView loaded from imageUrl that loops
 * forever. Clicks are reported, recorded and forwarded as the uri, and a load failure calls
 * nextCrossPromo.
 */
package com.sylerel.medical.app.ads.adsnetworks.crosspromo

import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.sylerel.medical.app.ads.adsnetworks.crosspromo.models.BannerData
import com.sylerel.medical.app.utils.LinksHelper
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import com.sylerel.medical.app.utils.ui.px

/** Lottie animation banner loaded from imageUrl; a failed load moves on to the next cross promo. */
class AdsBannerCrossPromoHelperLottie(
    private val adsContainer: ViewGroup,
    private val data: BannerData,
    private val nextCrossPromo: () -> Unit,
    private val clickBannerListener: (String) -> Unit
) : CrossPromoBanner {
    override fun show() {
        val animation = LottieAnimationView(adsContainer.context)
        // The failure listener is set before setAnimationFromUrl, so a failed fetch reaches
        // nextCrossPromo.
        animation.setFailureListener { nextCrossPromo() }
        animation.repeatCount = LottieDrawable.INFINITE
        animation.setOnClickListener {
            TrackerUtils.crosspromo_click(data.id)
            LinksHelper.addClickedCrossPromo(adsContainer.context, data.id)
            clickBannerListener(data.uri)
        }
        adsContainer.addView(animation, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50.px))
        animation.setAnimationFromUrl(data.imageUrl)
        animation.playAnimation()
    }
}
