/*
 * Suspending helper that switches to the main dispatcher to close the activity's drawer, then asks
 * the shared AdsManager to show an interstitial with a placement callback built from the tag.
 */
package com.sylerel.medical.app.ui.mainscreen

import remoteconfig.AdPlacementCallback
import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Prepares the screen on the main thread, then shows an interstitial ad
suspend fun showInterstitialAds(activity: BaseItemListActivity, tag: String) {
    Log.isLevelEnabled(android.util.Log.DEBUG)

    if (Log.isLevelEnabled(android.util.Log.DEBUG))
        Thread.currentThread().name
    // Main.immediate runs the block at once if the caller is already on the main thread, and
    // otherwise dispatches it there before continuing.
    withContext(Dispatchers.Main.immediate) { closeDrawer(activity) }
    AdsManager.getAdsManagerInstance()
        .showInterstitialAds(activity, AdPlacementCallback(tag, 1))
}
