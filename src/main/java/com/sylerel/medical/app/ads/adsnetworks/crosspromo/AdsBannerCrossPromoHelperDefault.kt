package com.sylerel.medical.app.ads.adsnetworks.crosspromo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.utils.analytics.TrackerUtils

/** Used when no cross-promo banner is picked: the "remove ads" strip (R.layout.banner_ads) that opens the premium screen. */
class AdsBannerCrossPromoHelperDefault(private val adsContainer: ViewGroup) : CrossPromoBanner {
    override fun show() {
        // The container is passed with attachToRoot false so the inflated root gets layout params
        // sized for that container. The addView call below is then the only place it is attached.
        val banner = LayoutInflater.from(adsContainer.context).inflate(R.layout.banner_ads, adsContainer, false)
        banner.setOnClickListener {
            TrackerUtils.crosspromo_banner_close_ads_premium_bay()
            PremiumBayActivity.startPremiumBayActivity(R.string.crosspromo_icon_close_ads_premium_bay, it.context)
        }
        // Any views already in the container stay where they are.
        adsContainer.addView(banner)
    }
}
