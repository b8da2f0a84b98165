package com.sylerel.medical.app.ads.adsnetworks.base

import android.app.Activity
import android.view.ViewGroup

/** A banner of one ad network, driven by the hosting activity's lifecycle. */
interface AdsBannerBaseHelper {
    fun destroy(activity: Activity)
    fun pause(activity: Activity)
    fun resume(activity: Activity)
    fun start(activity: Activity)
    fun stop(activity: Activity)
    /**
     * A failed load calls this before the cross-promo banner fills the frame.
     */
    fun removeFromParent(parentFrameAds: ViewGroup)
    fun show(activity: Activity, listKeywords: String)
}
