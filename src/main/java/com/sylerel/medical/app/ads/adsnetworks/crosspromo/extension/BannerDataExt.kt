package com.sylerel.medical.app.ads.adsnetworks.crosspromo.extension

import com.sylerel.medical.app.ads.AdsConst
import com.sylerel.medical.app.ads.adsnetworks.crosspromo.models.BannerData
import org.json.JSONObject

/** Reads a banner entry: id, bannerType (GLIDE, LOTTIE or TEXT), priority, uri, definition, imageUrl. */
fun JSONObject.getBanner(): BannerData = BannerData(
    getInt("id"),
    AdsConst.CROSS_BANNER_TYPE.valueOf(getString("bannerType")),
    optInt("priority"),
    getString("uri"),
    optString("definition"),
    optString("imageUrl")
)
