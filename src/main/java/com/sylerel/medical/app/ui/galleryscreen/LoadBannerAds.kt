/*
 * Loads a banner ad into the gallery activity. It first creates the banner container on the main
 * thread and attaches it. It then asks AdsManager for a banner, stores the result in
 * activity.adsHelper, and either shows the banner or reports failure.
 */
package com.sylerel.medical.app.ui.galleryscreen

import app.errors.SharedLambda

import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.events.EventShowNextAdsNetworkFromGalleryActivity
import com.sylerel.medical.app.utils.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun loadBannerAds(
    activity: GalleryActivity,
    event: EventShowNextAdsNetworkFromGalleryActivity
) {
    if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
        activity.TAG
    }
    try {
        // A null container skips the attach and the banner request, but the finally block still
        // runs.
        val banner4ads = withContext(Dispatchers.Main, InitAdsAction(activity, null))
        if (banner4ads != null) {
            withContext(Dispatchers.Main, AttachAdsContainerAction(banner4ads, activity, null))
            val adsManager = AdsManager.getAdsManagerInstance()
            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                activity.TAG
            }
            activity.adsHelper = (adsManager.getBanner(
                activity,
                banner4ads,
                SharedLambda(activity, 9)
            ))
            if (activity.adsHelper != null) {
                if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                    activity.TAG
                }
                withContext(Dispatchers.Main, ShowAdsBannerAction(activity, activity, event, null))
            } else {
                if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                    activity.TAG
                }
                // Reached when getBanner returns null, so the activity handles the failure path
                // itself.
                activity.onShowAdsFailed()
            }
        }
    } finally {
        // NonCancellable lets the cleanup action suspend and finish even when the calling
        // coroutine was cancelled or threw.
        withContext(NonCancellable, FinalizeAdsAction(activity, null))
    }
}
