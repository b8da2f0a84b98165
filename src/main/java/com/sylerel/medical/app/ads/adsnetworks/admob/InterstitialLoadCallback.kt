/*
 * Load callback for the helper's single interstitial slot. A successful load fills
 * helper.interstitialAd for the helper to show later. A failure clears the slot, reports it and
 * calls the helper's nextAdsNetwork.
 */
package com.sylerel.medical.app.ads.adsnetworks.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.sylerel.medical.app.ads.AdsConst
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.analytics.TrackerUtils

/** Stores a loaded interstitial in the helper; a failed load hands over to the next network. */
class InterstitialLoadCallback(private val helper: InterstitialAdsHelperAdMob) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        helper.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
            Log.d(TAG, loadAdError.message)
        }
        // Cleared so an ad from an earlier load is not kept after this load fails.
        helper.interstitialAd = null
        TrackerUtils.ad_failed_to_load(AdsConst.NETWORKS.ADMOB, AdsConst.AD_FORMAT.INTERSTITIAL, loadAdError.message)
        helper.nextAdsNetwork()
    }

    companion object {
        private const val TAG = "InterstitialLoadCallback"
    }
}
