package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.ui.detailscreen.LinkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This must be called from a coroutine. Main.immediate skips a re-dispatch when the caller is
 * already on the main thread. The link opens only inside the callback passed to
 * showInterstitialAds.
 */
suspend fun BaseItemListActivity.openLinkAfterInterstitialAds(linkInfo: LinkInfo) {
     // The drawer closes on the main thread before the interstitial is requested.
     withContext(Dispatchers.Main.immediate) {
         closeDrawer(activity = this@openLinkAfterInterstitialAds)
     }

     // The link opens from the ad callback, so it waits until the interstitial finishes.
     AdsManager.getAdsManagerInstance().showInterstitialAds(
         this@openLinkAfterInterstitialAds
     ) {
         linkInfo.open()
     }
 }
