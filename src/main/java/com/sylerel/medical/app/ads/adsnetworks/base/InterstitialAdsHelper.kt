package com.sylerel.medical.app.ads.adsnetworks.base

import android.app.Activity

/**
 * Callers that get false from show run their follow-up themselves.
 */
interface InterstitialAdsHelper {
    fun isReady(): Boolean

    /** False when no ad could be shown; otherwise afterFullscreenShow runs once the ad is closed or fails to show. */
    fun show(activity: Activity, afterFullscreenShow: () -> Unit): Boolean
}
