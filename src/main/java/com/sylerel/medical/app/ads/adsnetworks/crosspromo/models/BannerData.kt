package com.sylerel.medical.app.ads.adsnetworks.crosspromo.models

import com.sylerel.medical.app.ads.AdsConst

/** One cross-promo banner of promo_links.json; imageUrl is the picture (GLIDE) or animation (LOTTIE) address. */
data class BannerData(
    val id: Int,
    val bannerType: AdsConst.CROSS_BANNER_TYPE,
    val priority: Int,
    val uri: String,
    val definition: String,
    val imageUrl: String
)
