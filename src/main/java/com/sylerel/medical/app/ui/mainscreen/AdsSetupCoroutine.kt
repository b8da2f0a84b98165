/*
 * Sets up the list screen's ad area: it fires an analytics trigger, loads and prepares the ad
 * container on the main thread, and asks the shared ads manager for a banner helper. When a helper
 * comes back, it is stored on the activity, where showBanner reads it, and is then shown on the
 * main thread; otherwise cross-promotion is shown instead. If no container is found, nothing
 * further happens. The finally block runs logDebugTag under NonCancellable, so it still completes
 * when the calling coroutine is cancelled.
 */
package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Coroutine for setupAds(): shows a banner, or cross-promo when no banner is available
 */
suspend fun setupAds(activity: ItemsListActivity) {
    if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
        val tag = activity.TAG
    }
    try {
        TrackerUtils.triggerMainScreenShowAdsTrigger()

        // Dispatchers.Main.immediate runs the block at once, without re-dispatching, when the
        // caller is already on the main thread.
        val containerView = withContext(Dispatchers.Main.immediate) {
            loadAdContainer(activity)
        }

        if (containerView != null) {

            withContext(Dispatchers.Main.immediate) {
                prepareAdContainer(containerView, activity)
            }

            val instance = AdsManager.getAdsManagerInstance()

            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                val tag = activity.TAG
            }
            val adsHelper = instance.getBanner(
                activity,
                containerView,
                {
                    // The callback given to the banner posts an event through
                    // ListActivityActions.onShowAds; when it fires is decided by AdsManager.
                    ListActivityActions.onShowAds(activity, activity.TAG)
                }
            ) // end getBanner

            activity.adsHelper = adsHelper

            if (activity.adsHelper != null) {
                if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                    val tag = activity.TAG
                }

                // Show ads of this ads manager
                withContext(Dispatchers.Main.immediate) {
                    showBanner(activity)
                }

            } else {

                if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                    val tag = activity.TAG
                }

                // - show crosspromo
                activity.showCrossPromo()

            } // end if (activity.adsHelper != null) {

        } // end if (container != null) {

    } finally {
        withContext(NonCancellable) {
            logDebugTag(activity)
        }
    } // end try
} // end setupAds()
